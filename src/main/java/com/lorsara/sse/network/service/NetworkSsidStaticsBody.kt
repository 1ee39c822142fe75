/*
 * Request body with method "ssid_traffic" and default params, serialized through Moshi.
 */
package com.lorsara.sse.network.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSsidStaticsBody(
    val method: String = "ssid_traffic",
    val params: AllChannelUtilizationParams = AllChannelUtilizationParams(),
)
