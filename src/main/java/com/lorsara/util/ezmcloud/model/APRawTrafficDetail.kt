package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * trafficList may be null. Both APRawTraffic conversions treat that as empty.
 */
data class APRawTrafficDetail(
    val status: String,
    val clients: Int,
    val time: String,
    @b_2("ssids") val trafficList: List<RawTraffic>?
)
