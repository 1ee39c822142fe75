/*
 * One band's summary with its ht_mode string and per-channel utilization list, all defaulting to
 * empty when absent.
 */
package com.lorsara.sse.network.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelUtilizationOverview(
    @Json(name = "band") val band: String = "",
    @Json(name = "ht_mode") val htMode: String = "",
    @Json(name = "all_chan_list") val channelUtilizationList: List<ChannelUtilization> = emptyList(),
)
