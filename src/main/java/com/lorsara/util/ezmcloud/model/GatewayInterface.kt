/*
 * Describes one gateway network interface: its identity, connection type, status, IP addressing
 * and DNS servers. Every property is nullable and defaults to null.
 */
package com.lorsara.util.ezmcloud.model

data class GatewayInterface(
    @JvmField var id: String? = null,
    var desc: String? = null,
    @JvmField var connection_type: String? = null,
    var ifname: String? = null,
    var status: Int? = null,
    @JvmField var ip: String? = null,
    var mask: String? = null,
    @JvmField var gateway: String? = null,
    var dns_server: GatewayDnsServer? = null,
    var subnet: String? = null
)
