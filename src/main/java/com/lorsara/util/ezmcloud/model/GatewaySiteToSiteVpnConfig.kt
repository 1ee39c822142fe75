package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Every field may be null; lanConfigs stays null, not empty, when unset.
 */
data class GatewaySiteToSiteVpnConfig (
    @b_2("is_enable") var enable: Boolean? = null,
    @b_2("vpn_type") var vpnType: String? = null,
    @b_2("nat_traversal") var natTraversal: String? = null,
    @b_2("public_ip_address") var public_ip_address: String? = null,
    @b_2("public_port") var public_port: Int? = null,
    @b_2("lans") var lanConfigs: List<SiteToSiteLanConfig>? = null
)
