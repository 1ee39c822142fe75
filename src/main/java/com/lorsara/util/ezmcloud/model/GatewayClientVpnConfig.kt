package com.lorsara.util.ezmcloud.model

import wf.b_2

/*{
    "name":"VPN-user",
    "status":"enable",
    "last_seen":0,
    "last_gateway":"00:33:33:33:33:03",
    "hierarchy_view_id":"root-ALL",
    "network_id":"VPN-user-network",
    "network_name":"VPN-user-network",
    "gateway_name":"AP_991_C003J",
    "vpn_ip":"",
    "remote_ip":""
    ,"download_bytes":0
    ,"upload_bytes":0
}*/
data class GatewayClientVpnConfig(
    var name: String? = null,
    var status: String? = null,

    @field:b_2("last_seen")
    var lastSeen: Long? = null,

    @field:b_2("last_gateway")
    var lastGatewayMac: String? = null,

    @field:b_2("hierarchy_view_id")
    var hvId: String? = null,

    @field:b_2("network_id")
    var networkId: String? = null,

    @field:b_2("network_name")
    var networkName: String? = null,

    @field:b_2("gateway_name")
    var gatewayName: String? = null,

    @field:b_2("vpn_ip")
    var vpnIp: String? = null,

    @field:b_2("remote_ip")
    var remoteIp: String? = null,

    @field:b_2("download_bytes")
    var downloadBytes: Long? = null,

    @field:b_2("upload_bytes")
    var uploadBytes: Long? = null
)
