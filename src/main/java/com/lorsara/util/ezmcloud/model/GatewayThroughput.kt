package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Same shape as GatewayLatency but holds TrafficInterfaces; both values are required and
 * read-only.
 */
data class GatewayThroughput(
    @b_2("time") val time: String,
    @b_2("interfaces") val interfaces: List<TrafficInterfaces>
)
