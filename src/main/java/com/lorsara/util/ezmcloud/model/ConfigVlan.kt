package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Vlan model
 */
data class ConfigVlan(
        @b_2("vlans")
        var vlanDetail: ConfigVlanDetail? = null
)
