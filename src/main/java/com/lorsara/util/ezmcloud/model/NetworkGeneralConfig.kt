/*
 * Holds a network's general settings for JSON through Gson; name, country and time_zone use their
 * property names as keys, the rest take explicit names, and every field defaults to null.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class NetworkGeneralConfig (
    var name: String? = null,
    var country: String? = null,
    var time_zone: String? = null,

    @SerializedName("local_credential")
    var localCredential: NetworkGeneral.LocalCredential? = null,

    @SerializedName("snmp")
    var snmpConfig: SnmpConfig? = null,

    @SerializedName("is_ap_led_enable")
    var isApLedEnable: Boolean? = null,

    @SerializedName("is_switch_led_enable")
    var isSwitchLedEnable: Boolean? = null
)
