/*
 * Wraps a reply made of a required integer code, a device list defaulting to empty and a message
 * defaulting to empty.
 */
package com.lorsara.sse.network.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpeedTestServerResponse(
    @Json(name = "code")
    val code: Int,

    @Json(name = "devices")
    val deviceList: List<SpeedTestRpcDevice> = emptyList(),

    @Json(name = "message")
    val message: String = ""
)
