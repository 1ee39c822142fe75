package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Every field defaults to null, so an instance can carry only the settings being sent.
 */
data class NetworkGeneralConfig (
    var name: String? = null,
    var country: String? = null,
    var time_zone: String? = null,

    @b_2("local_credential")
    var localCredential: NetworkGeneral.LocalCredential? = null,

    @b_2("snmp")
    var snmpConfig: SnmpConfig? = null,

    @b_2("is_ap_led_enable")
    var isApLedEnable: Boolean? = null,

    @b_2("is_switch_led_enable")
    var isSwitchLedEnable: Boolean? = null
)
