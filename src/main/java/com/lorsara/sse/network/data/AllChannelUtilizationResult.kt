package com.lorsara.sse.network.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * code and device are required; result defaults to an empty list.
 */
@JsonClass(generateAdapter = true)
data class AllChannelUtilizationResult(
    @Json(name = "code") val code: Int,
    @Json(name = "device") val device: String,
    @Json(name = "result") val result: List<ChannelUtilizationOverview> = emptyList(),
)
