/*
 * Reply with a numeric code, per-device results read from the devices key and a message; the last
 * two default to empty.
 */
package com.lorsara.sse.network.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllChannelUtilizationResponse(
    @Json(name = "code") val code: Int,
    @Json(name = "devices") val deviceList: List<AllChannelUtilizationResult> = emptyList(),
    @Json(name = "message") val message: String = ""
)
