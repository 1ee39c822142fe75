package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Both values are required and read-only, unlike the nullable var models beside it.
 */
data class GatewayLatency(
    @b_2("time") val time: String,
    @b_2("interfaces") val interfaces: List<LatencyInterfaces>
)
