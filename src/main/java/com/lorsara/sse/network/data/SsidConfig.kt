/*
 * Holds one SSID's traffic counters and client list; ssidName, tx and rx are required, and the
 * other fields have defaults.
 */
package com.lorsara.sse.network.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unless given, the convert fields are derived from tx and rx with integer division: tx 4500 gives
 * 4500 * 8 / 3600 = 10.
 */
@JsonClass(generateAdapter = true)
data class SsidConfig(
    @Json(name = "ssidProfileId")
    @JvmField val ssidProfileId: String = "",

    @Json(name = "ssidName")
    @JvmField val ssidName: String,

    @Json(name = "tx")
    @JvmField val tx: Long,

    @Json(name = "rx")
    @JvmField val rx: Long,

    @Json(name = "clients")
    @JvmField val clients: List<Client> = emptyList(),

    @JvmField val convertToTxBites: Long = tx * 8 / 3600,

    @JvmField val convertToRxBites: Long = rx * 8 / 3600
)
