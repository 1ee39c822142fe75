/*
 * Gson model for one latency sample: a time string with per-interface LatencyInterfaces readings.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class GatewayLatency(
    @SerializedName("time") val time: String,
    @SerializedName("interfaces") val interfaces: List<LatencyInterfaces>
)
