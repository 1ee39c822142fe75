package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Only enable lacks a default, so every caller must pass it; each other setting stays null unless
 * given.
 */
data class SiteToSiteVpnConfig constructor(

    //是否啟用
    @b_2("is_enable") var enable: Boolean,
    //VPN的類型
    @b_2("vpn_type") var vpnType: String? = null,
    //NAT穿越設定
    @b_2("nat_traversal") var natTraversal: String? = null,
    //公眾外網IP地址
    @b_2("public_ip_address") var publicIpAddress: String? = null,
    //公眾外網端口
    @b_2("public_port") var publicPort: Int? = null,
    //主要外部IP
    @b_2("primary_wan_ip") var primaryWanIp: String? = null,
    //NAT 類型
    @b_2("nat_type") var natType: String? = null,
    //對端設備的外部IP
    @b_2("remote_ip") var remoteIp: String? = null
)
