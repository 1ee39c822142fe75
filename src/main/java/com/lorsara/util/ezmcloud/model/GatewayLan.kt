package com.lorsara.util.ezmcloud.model

import collections.EmptyLists
import json.JsonKey

/**
 * ports is the only non-null property and defaults to an empty list, so callers can iterate it
 * without a null check. Kotlin names differ from some keys, such as enable for is_enable and
 * ipAddressing for ip_address.
 */
data class GatewayLan(
  @field:JsonKey("id") var id: String? = null,
  @field:JsonKey("is_enable") var enable: Boolean? = null,
  @field:JsonKey("is_default") var isDefault: Boolean? = null,
  @field:JsonKey("name") var name: String? = null,
  @field:JsonKey("subnet") var subnet: String? = null,
  @field:JsonKey("vlan") var vlanConfig: VlanConfig? = null,
  @field:JsonKey("ports") var ports: List<String> = EmptyLists.empty,
  @field:JsonKey("is_bandwidth_limited") var isBandwidthLimited: Boolean? = null,
  @field:JsonKey("captive_portal") var captivePortal: CaptivePortal? = null,
  @field:JsonKey("splash_page") var splashPage: String? = null,
  @field:JsonKey("client_addressing") var clientAddressing: String? = null,
  @field:JsonKey("ip_address") var ipAddressing: String? = null
)
