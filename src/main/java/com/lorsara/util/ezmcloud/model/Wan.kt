package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Nested config objects default to fresh empty instances while plain values default to null, so a
 * new Wan lets callers set nested fields without first creating the objects.
 */
data class Wan(
    @b_2("connection_type")
    var connectionType: String? = null,

    @b_2("pppoe_config")
    var ppoeConfig: PpoeConfig? = PpoeConfig(),

    @b_2("dns_type")
    var dnsType: String? = null,

    @b_2("name")
    var name: String? = null,

    @b_2("static_ip_config")
    var staticConfig: StaticConfig? = StaticConfig(),

    @b_2("isp_bandwidth")
    var ispBandwidth: IspBandwidth? = IspBandwidth(),

    @b_2("dhcp_config")
    var dhcpConfig: DHCP? = DHCP(),

    @b_2("dns_server")
    var dnsServerConfig: DnsServerConfig? = DnsServerConfig(),

    @b_2("vlan")
    var vlanConfig: VlanConfig? = VlanConfig(),

    @b_2("description")
    var description: String? = null,

    @b_2("policy")
    var policy: String? = null,

    @b_2("primary_wan_id")
    var primaryWanId: String? = null,

    @b_2("is_enable")
    var enable: Boolean? = null
)
