/*
 * Describes one LAN entry for site-to-site VPN as mapped by Gson.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is required; the VPN flag, name and subnet default to null.
 */
data class SiteToSiteLanConfig(
    @field:SerializedName("is_vpn_enable") var isVpnEnable: Boolean? = null,
    @field:SerializedName("id") var id: String,
    @field:SerializedName("name") var name: String? = null,
    @field:SerializedName("subnet") var subnet: String? = null
)
