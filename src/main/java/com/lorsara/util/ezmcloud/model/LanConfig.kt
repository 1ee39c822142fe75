/*
 * Groups four JSON sections, each parsed by Gson into its own model under a snake_case key, and
 * any section that is absent stays null.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class LanConfig(
    @SerializedName("addressing")
    var addressing: Addressing?=null,

    @SerializedName("dhcp")
    var dhcpConfig: DhcpConfig?=null,

    @SerializedName("captive_portal")
    var captivePortal: CaptivePortal?=null,

    @SerializedName("bandwidth_limit")
    var bandwidthLimitConfig: BandwidthLimitConfig?=null,
)
