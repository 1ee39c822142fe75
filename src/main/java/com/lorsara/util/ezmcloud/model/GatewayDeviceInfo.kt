/*
 * Holds a gateway's nested information object as Gson maps it from JSON.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class GatewayDeviceInfo(
    @JvmField
    var status: String? = null,
    @JvmField
    var wan_ip: String? = null,
    var last_seen: Long? = null,
    var session: String? = null,
    @JvmField
    var system_info: GatewaySystemInfo? = null,
    @SerializedName("ethport_info")
    @JvmField
    var ethportInfo: List<EthertportInfo>? = null,
    @JvmField
    var wan_info: WanInfo? = null,
    var lan_info: LanInfo? = null,
    var ddns: List<GatewayDDNS>? = null,
    @SerializedName("ipsec_sites")
    @JvmField
    var ispecSites: List<IspecSite>? = null
)
