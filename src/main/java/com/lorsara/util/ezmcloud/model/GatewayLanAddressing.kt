package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Every property has a default, so this builds with no arguments; ports defaults to an empty list,
 * not null.
 */
data class GatewayLanAddressing(
    @b_2("name") var name: String? = null,
    @b_2("ip_address") var ipAddressing: String? = null,
    @b_2("vlan") var vlanConfig: VlanConfig? = null,
    @b_2("is_enable") var enable: Boolean? = null,
    @b_2("is_vpn_enable") var vpnEnable: Boolean? = null,
    @b_2("mask_length") var maskLength: String? = null,
    @b_2("ports") var ports: List<String> = emptyList()
)
