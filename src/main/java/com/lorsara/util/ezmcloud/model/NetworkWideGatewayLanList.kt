/*
 * Wraps the GatewayLan entries read from "lans" together with the "size" count.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class NetworkWideGatewayLanList(
    @SerializedName("lans")
    var lanList: List<GatewayLan> = emptyList(),

    @SerializedName("size")
    var size: Int = 0
) : Empty()
