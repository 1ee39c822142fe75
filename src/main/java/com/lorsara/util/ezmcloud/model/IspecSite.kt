/*
 * Gson fills a site's status, address and traffic counters; properties without @SerializedName
 * read JSON keys that match their Kotlin names.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class IspecSite(
    @JvmField
    var status: Int?=null,

    @SerializedName("network_name")
    var networkName: String?=null,

    @SerializedName("public_wan_ip")
    var publicWanIp:  String?=null,

    var uptime: Int?=null,

    var latency: Int?=null,

    var sent  : Int?=null,

    var rcvd  : Int?=null,
)
