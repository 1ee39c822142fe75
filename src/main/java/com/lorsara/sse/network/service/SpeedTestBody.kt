/*
 * Request body whose only field, method, defaults to "speedtest_serverlist".
 */
package com.lorsara.sse.network.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpeedTestBody(
    val method: String = "speedtest_serverlist",
)
