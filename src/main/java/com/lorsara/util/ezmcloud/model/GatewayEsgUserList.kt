/*
 * Carries a required size and two optional lists of EsgUserConfig, one for plain entries and one
 * for VPN entries.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class GatewayEsgUserList(val size: Int,
                              @field:SerializedName("esg")
                              val esgConfigs: List<EsgUserConfig>? = null,
                              @field:SerializedName("esg_vpn")
                              val esgVpnConfigs: List<EsgUserConfig>? = null)
