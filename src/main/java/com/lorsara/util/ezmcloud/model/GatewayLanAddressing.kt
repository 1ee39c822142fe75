/*
 * Holds one gateway LAN segment's addressing as Gson reads and writes it, with each property bound
 * to the snake_case JSON key named in its SerializedName.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

/**
 * Every property except ports is nullable and defaults to null; ports defaults to an empty list.
 */
data class GatewayLanAddressing(
    @SerializedName("name") var name: String? = null,
    @SerializedName("ip_address") var ipAddressing: String? = null,
    @SerializedName("vlan") var vlanConfig: VlanConfig? = null,
    @SerializedName("is_enable") var enable: Boolean? = null,
    @SerializedName("is_vpn_enable") var vpnEnable: Boolean? = null,
    @SerializedName("mask_length") var maskLength: String? = null,
    @SerializedName("ports") var ports: List<String> = emptyList()
)
