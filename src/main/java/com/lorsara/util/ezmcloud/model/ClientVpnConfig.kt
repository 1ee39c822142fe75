package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Every field defaults to null, so an empty instance is valid; null means unset, unlike false or
 * an empty string.
 */
data class ClientVpnConfig(
    @b_2("is_enable")
    var enable:Boolean? = null,
    @b_2("is_vpn_enable")
    var vpnEnable:Boolean? = null,
    @b_2("client_vpn_server")
    var clientVpnServerType: String? = null,
    @b_2("vpn_client_subnet")
    var vpnClientSubnet:String? = null,
    @b_2("client_hostname")
    var clientHostname:String? = null,
    @b_2("pre_shared_key")
    var preSharedKey:String? = null,
    @b_2("dns_server_type")
    var dnsServerType:String? = null,
    @b_2("wins_server_type")
    var winsServerType:String? = null
)
