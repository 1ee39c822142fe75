/*
 * Request body with method "all_chan_util", default params and a 90 timeout, serialized through
 * Moshi.
 */
package com.lorsara.sse.network.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllChannelUtilizationBody(
    val method: String = "all_chan_util",
    val params: AllChannelUtilizationParams = AllChannelUtilizationParams(),
    val timeout: Int = 90,
)
