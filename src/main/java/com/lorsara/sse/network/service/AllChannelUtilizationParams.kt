/*
 * Parameter object with a band string that defaults to "all".
 */
package com.lorsara.sse.network.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllChannelUtilizationParams(
    val band: String = "all",
)
