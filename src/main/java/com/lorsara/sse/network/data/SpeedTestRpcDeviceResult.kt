/*
 * Holds the server list from key ServersList, empty when the key is absent.
 */
package com.lorsara.sse.network.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpeedTestRpcDeviceResult(
    @Json(name = "ServersList") val serverList: List<SpeedTestServer> = listOf()
)
