/*
 * Holds one trace-route hop: a nullable domain and ip with no defaults, and latency strings
 * defaulting to an empty list.
 */
package com.lorsara.sse.network.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TraceRouteDetail(
    @Json(name = "domain")
    val domain: String?,

    @Json(name = "ip")
    val ip: String?,

    @Json(name = "latency")
    val latency: List<String> = emptyList()
)
