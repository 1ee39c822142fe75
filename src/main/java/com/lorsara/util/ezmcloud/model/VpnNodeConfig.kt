/*
 * Describes one VPN node as Gson decodes it from JSON: its network, WAN address, mode, status and
 * traffic figures.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

/**
 * Unannotated properties such as usage_gb and latency_ms use their own names as JSON keys, and
 * uptime comes from uptime_second.
 */
data class VpnNodeConfig(
    var name: String? = null,
    @SerializedName(value = "vpn_type")
    var vpnType: String? = null,
    @SerializedName(value = "network_id")
    var networkId: String? = null,
    @SerializedName(value = "network_name")
    var networkName: String? = null,
    @SerializedName(value = "wan_ip")
    var wanIp: String? = null,
    @SerializedName(value = "operating_mode")
    var operatingMode: String? = null,
    var status: String? = null,
    var usage_gb: Long? = null,
    var latency_ms: Int? = null,
    @SerializedName(value = "uptime_second")
    var uptime: Long? = null,
    var subnets: List<String>? = null,
)
