package com.lorsara.util.ezmcloud.model

import json.JsonKey

/**
 * size has no default and must always be given. The two optional lists are read from the keys esg
 * and esg_vpn.
 */
data class GatewayEsgUserList(val size: Int,
                              @field:JsonKey("esg")
                              val esgConfigs: List<EsgUserConfig>? = null,
                              @field:JsonKey("esg_vpn")
                              val esgVpnConfigs: List<EsgUserConfig>? = null)
