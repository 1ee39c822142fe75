/*
 * Holds WAN addresses and interface lists; unannotated fields use their Kotlin names as JSON keys.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class WanInfo(
    @JvmField
    var public_ip: String? = null,
    @JvmField
    @SerializedName("wan1_ip")
    var wan1PublicIp: String? = null,
    @JvmField
    @SerializedName("wan2_ip")
    var wan2PublicIp: String? = null,
    @JvmField
    var primary_wan_id: String? = null,
    @JvmField
    var interfaces: List<com.lorsara.util.ezmcloud.model.GatewayInterface>? = null,
    var cellular: List<com.lorsara.util.ezmcloud.model.GatewayCellular>? = null
)
