/*
 * Holds the site-to-site VPN settings as a data class. Each field is tied to a snake_case JSON key
 * through @SerializedName.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

/**
 * Only enable has to be passed in. Every other field defaults to null, so callers set just the
 * ones they need.
 */
data class SiteToSiteVpnConfig constructor(

    //是否啟用
    @SerializedName("is_enable") var enable: Boolean,
    //VPN的類型
    @SerializedName("vpn_type") var vpnType: String? = null,
    //NAT穿越設定
    @SerializedName("nat_traversal") var natTraversal: String? = null,
    //公眾外網IP地址
    @SerializedName("public_ip_address") var publicIpAddress: String? = null,
    //公眾外網端口
    @SerializedName("public_port") var publicPort: Int? = null,
    //主要外部IP
    @SerializedName("primary_wan_ip") var primaryWanIp: String? = null,
    //NAT 類型
    @SerializedName("nat_type") var natType: String? = null,
    //對端設備的外部IP
    @SerializedName("remote_ip") var remoteIp: String? = null
)
