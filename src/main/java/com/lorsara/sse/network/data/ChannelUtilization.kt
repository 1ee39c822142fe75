/*
 * One channel's entry with its number, channel utilization and non-Wi-Fi utilization, each
 * defaulting to 0 when absent.
 */
package com.lorsara.sse.network.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelUtilization(
    @Json(name = "channel") val channel: Int = 0,
    @Json(name = "chan_util") val channelUtilization: Int = 0,
    @Json(name = "non_wifi_util") val nonWifiUtilization : Int = 0,
)
