/*
 * Gson model for one gateway LAN: its id, default flag, addressing, DHCP, captive portal and
 * splash page settings. Each of these is nullable and defaults to null.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class NetworkWideGatewayLan(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("captive_portal")
    var captivePortal: CaptivePortal? = null,

    @SerializedName("addressing")
    var addressing: GatewayLanAddressing? = null,

    @SerializedName("is_default")
    var isDefault: Boolean? = null,

    @SerializedName("splash_page")
    var splashPageConfig: SplashPage? = null,

    @SerializedName("dhcp")
    var dhcpConfig: DhcpConfig? = null
)
