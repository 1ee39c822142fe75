/*
 * Gson model of a gateway's site-to-site VPN settings, holding the public endpoint and a list of
 * per-LAN SiteToSiteLanConfig entries.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default; public_port is an Int, while the other scalar
 * settings are strings or booleans.
 */
data class GatewaySiteToSiteVpnConfig (
    @SerializedName("is_enable") var enable: Boolean? = null,
    @SerializedName("vpn_type") var vpnType: String? = null,
    @SerializedName("nat_traversal") var natTraversal: String? = null,
    @SerializedName("public_ip_address") var public_ip_address: String? = null,
    @SerializedName("public_port") var public_port: Int? = null,
    @SerializedName("lans") var lanConfigs: List<SiteToSiteLanConfig>? = null
)
