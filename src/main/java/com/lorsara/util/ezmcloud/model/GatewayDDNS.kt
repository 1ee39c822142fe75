package com.lorsara.util.ezmcloud.model

/**
 * "dynamic-dns":{
     "status":2,
     "monitor_interface":"eth0",
     "provider":"OpenDNS"
 }
 */
data class GatewayDDNS(
    var status: Int? = null,
    var monitor_interface: String? = null,
    var cached_ip: String? = null,
    var hostname: String? = null,
    var provider: String? = null
)
