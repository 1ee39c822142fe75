package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Every field defaults to null, so a no-argument instance carries no LAN sections at all.
 */
data class NetworkWideGatewayLan(
    @b_2("id")
    var id: String? = null,

    @b_2("captive_portal")
    var captivePortal: CaptivePortal? = null,

    @b_2("addressing")
    var addressing: GatewayLanAddressing? = null,

    @b_2("is_default")
    var isDefault: Boolean? = null,

    @b_2("splash_page")
    var splashPageConfig: SplashPage? = null,

    @b_2("dhcp")
    var dhcpConfig: DhcpConfig? = null
)
