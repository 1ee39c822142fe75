/*
 * Describes one WAN interface's settings for Gson, binding each property to a snake_case JSON key.
 * When a key is absent, Gson keeps the default, because every parameter has one and Kotlin then
 * generates a no-arg constructor.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

/**
 * Nested configs start as empty objects rather than null, so callers can fill their fields
 * directly; an explicit JSON null still overwrites them.
 */
data class Wan(
    @SerializedName("connection_type")
    var connectionType: String? = null,

    @SerializedName("pppoe_config")
    var ppoeConfig: PpoeConfig? = PpoeConfig(),

    @SerializedName("dns_type")
    var dnsType: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("static_ip_config")
    var staticConfig: StaticConfig? = StaticConfig(),

    @SerializedName("isp_bandwidth")
    var ispBandwidth: IspBandwidth? = IspBandwidth(),

    @SerializedName("dhcp_config")
    var dhcpConfig: DHCP? = DHCP(),

    @SerializedName("dns_server")
    var dnsServerConfig: DnsServerConfig? = DnsServerConfig(),

    @SerializedName("vlan")
    var vlanConfig: VlanConfig? = VlanConfig(),

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("policy")
    var policy: String? = null,

    @SerializedName("primary_wan_id")
    var primaryWanId: String? = null,

    @SerializedName("is_enable")
    var enable: Boolean? = null
)
