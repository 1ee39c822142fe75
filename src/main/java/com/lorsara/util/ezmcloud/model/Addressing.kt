/*
 * Models one addressing entry, with Gson SerializedName mapping each mutable, nullable property
 * onto a snake_case JSON key such as ip_address or mask_length.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null except ports, which starts as an empty list, so a new instance
 * prints ports=[].
 */
data class Addressing(
    @SerializedName("is_enable")
    var enable: Boolean? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("ip_address")
    var ipAddress: String? = null,
    @SerializedName("mask_length")
    var maskLength: Int? = null,
    @SerializedName("is_vpn_enable")
    var vpnEnable: Boolean? = null,
    @SerializedName("ports")
    var ports: List<String>? = emptyList(),
    @SerializedName("vlan")
    var vlanConfig: VlanConfig? = null,
) {
    override fun toString(): String {
        return "Addressing(enable=$enable, name=$name, ipAddress=$ipAddress, maskLength=$maskLength, vpnEnable=$vpnEnable, ports=$ports, vlanConfig=$vlanConfig)"
    }
}
