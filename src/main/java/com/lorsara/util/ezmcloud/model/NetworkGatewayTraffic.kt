/*
 * Gson reads the JSON keys throughput and latency into the two lists; the class also extends
 * Empty.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class NetworkGatewayTraffic(
    @SerializedName("throughput")
    val throughputList: List<GatewayThroughput>,
    @SerializedName("latency")
    val latencyList: List<GatewayLatency>
) : Empty()
