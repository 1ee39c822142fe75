package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Every property defaults to null except ports, which starts as an empty list yet may still be set
 * to null.
 */
data class Addressing(
    @b_2("is_enable")
    var enable: Boolean? = null,
    @b_2("name")
    var name: String? = null,
    @b_2("ip_address")
    var ipAddress: String? = null,
    @b_2("mask_length")
    var maskLength: Int? = null,
    @b_2("is_vpn_enable")
    var vpnEnable: Boolean? = null,
    @b_2("ports")
    var ports: List<String>? = emptyList(),
    @b_2("vlan")
    var vlanConfig: VlanConfig? = null,
) {
    override fun toString(): String {
        return "Addressing(enable=$enable, name=$name, ipAddress=$ipAddress, maskLength=$maskLength, vpnEnable=$vpnEnable, ports=$ports, vlanConfig=$vlanConfig)"
    }
}
