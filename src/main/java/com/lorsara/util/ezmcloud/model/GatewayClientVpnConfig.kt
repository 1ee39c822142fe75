package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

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

    @field:SerializedName("last_seen")
    var lastSeen: Long? = null,

    @field:SerializedName("last_gateway")
    var lastGatewayMac: String? = null,

    @field:SerializedName("hierarchy_view_id")
    var hvId: String? = null,

    @field:SerializedName("network_id")
    var networkId: String? = null,

    @field:SerializedName("network_name")
    var networkName: String? = null,

    @field:SerializedName("gateway_name")
    var gatewayName: String? = null,

    @field:SerializedName("vpn_ip")
    var vpnIp: String? = null,

    @field:SerializedName("remote_ip")
    var remoteIp: String? = null,

    @field:SerializedName("download_bytes")
    var downloadBytes: Long? = null,

    @field:SerializedName("upload_bytes")
    var uploadBytes: Long? = null
)
