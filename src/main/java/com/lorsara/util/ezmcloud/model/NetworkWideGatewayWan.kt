/*
 * Gson model for gateway WAN settings: an operating mode string, two WAN links, and cellular and
 * DDNS settings. The links and settings start as default-constructed objects rather than null.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class NetworkWideGatewayWan(
    @SerializedName("operating_mode")
    var opMode: String? = null,

    @SerializedName("wan1")
    var wan1: Wan? = Wan(),

    @SerializedName("wan2")
    var wan2: Wan? = Wan(),

    @SerializedName("cellular")
    var cellular: Cellular? = Cellular(),

    @SerializedName("ddns")
    var ddns: Ddns? = Ddns()

) : Empty()
