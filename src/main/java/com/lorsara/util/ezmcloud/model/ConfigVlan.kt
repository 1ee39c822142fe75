package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

/**
 * Vlan model
 */
data class ConfigVlan(
        @SerializedName("vlans")
        var vlanDetail: ConfigVlanDetail? = null
)
