/*
 * Gson model for one throughput sample: a time string with per-interface TrafficInterfaces
 * readings.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class GatewayThroughput(
    @SerializedName("time") val time: String,
    @SerializedName("interfaces") val interfaces: List<TrafficInterfaces>
)
