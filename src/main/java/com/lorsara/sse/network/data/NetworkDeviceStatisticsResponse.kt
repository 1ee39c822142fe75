/*
 * Holds a response with a required code, plus devices and message that default to empty when
 * absent.
 */
package com.lorsara.sse.network.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkDeviceStatisticsResponse(
    @Json(name = "code") val code: Int,
    @Json(name = "devices") val deviceList: List<NetworkDeviceStatisticsResult> = listOf(),
    @Json(name = "message") val message: String = ""
)
