/*
 * Models one gateway LAN: its enable and default flags, subnet, VLAN, ports, bandwidth limit,
 * captive portal and client addressing. Each property maps to a snake_case JSON key through
 * SerializedName.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class GatewayLan(
  @field:SerializedName("id") var id: String? = null,
  @field:SerializedName("is_enable") var enable: Boolean? = null,
  @field:SerializedName("is_default") var isDefault: Boolean? = null,
  @field:SerializedName("name") var name: String? = null,
  @field:SerializedName("subnet") var subnet: String? = null,
  @field:SerializedName("vlan") var vlanConfig: VlanConfig? = null,
  @field:SerializedName("ports") var ports: List<String> = emptyList(),
  @field:SerializedName("is_bandwidth_limited") var isBandwidthLimited: Boolean? = null,
  @field:SerializedName("captive_portal") var captivePortal: CaptivePortal? = null,
  @field:SerializedName("splash_page") var splashPage: String? = null,
  @field:SerializedName("client_addressing") var clientAddressing: String? = null,
  @field:SerializedName("ip_address") var ipAddressing: String? = null
)
