/*
 * Holds one device entry: a required code, plus device, result and message defaulting to empty;
 * @JvmField makes the first three plain public fields.
 */
package com.lorsara.sse.network.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkDeviceStatisticsResult(
    @Json(name = "code") @JvmField val code: Int,
    @Json(name = "device") @JvmField val device: String = "",
    @Json(name = "result") @JvmField val result: List<NetworkDeviceStatisticsData> = listOf(),
    @Json(name = "message") val message: String = ""
)
