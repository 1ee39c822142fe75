/*
 * Holds a speed-test server's name, sponsor, country and URL, each defaulting to an empty string
 * when absent.
 */
package com.lorsara.sse.network.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpeedTestServer(
    @Json(name = "Name")
    val name: String = "",

    @Json(name = "Sponsor")
    val sponsor: String = "",

    @Json(name = "Country")
    val country: String = "",

    @Json(name = "URL")
    val url: String = ""
)
