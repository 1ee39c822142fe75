/*
 * Per-device traffic statistics with required tid, tx and rx and an SsidConfig list defaulting to
 * empty; @JvmField exposes each one as a field.
 */
package com.lorsara.sse.network.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkDeviceStatisticsData(
    @Json(name = "tid") @JvmField val tid: Int,
    @Json(name = "tx") @JvmField val tx: Long,
    @Json(name = "rx") @JvmField val rx: Long,
    @Json(name = "ssid_list") @JvmField val ssidList: List<SsidConfig> = emptyList()
)
