/*
 * Gson model for a client VPN configuration that maps each property to a snake_case JSON key,
 * covering the enable flags, server type, client subnet, hostname, pre-shared key, and DNS and
 * WINS server types.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key missing from the JSON leaves its property null.
 */
data class ClientVpnConfig(
    @SerializedName("is_enable")
    var enable:Boolean? = null,
    @SerializedName("is_vpn_enable")
    var vpnEnable:Boolean? = null,
    @SerializedName("client_vpn_server")
    var clientVpnServerType: String? = null,
    @SerializedName("vpn_client_subnet")
    var vpnClientSubnet:String? = null,
    @SerializedName("client_hostname")
    var clientHostname:String? = null,
    @SerializedName("pre_shared_key")
    var preSharedKey:String? = null,
    @SerializedName("dns_server_type")
    var dnsServerType:String? = null,
    @SerializedName("wins_server_type")
    var winsServerType:String? = null
)
