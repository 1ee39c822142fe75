package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Throughput and latency lists are non-null, though either may be empty.
 */
data class NetworkGatewayTraffic(
    @b_2("throughput")
    val throughputList: List<GatewayThroughput>,
    @b_2("latency")
    val latencyList: List<GatewayLatency>
) : Empty()
