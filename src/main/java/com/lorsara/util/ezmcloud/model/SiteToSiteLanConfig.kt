package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Only id has no default. isVpnEnable is nullable, which keeps null apart from false.
 */
data class SiteToSiteLanConfig(
    @field:b_2("is_vpn_enable") var isVpnEnable: Boolean? = null,
    @field:b_2("id") var id: String,
    @field:b_2("name") var name: String? = null,
    @field:b_2("subnet") var subnet: String? = null
)
