package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Sub-configs default to fresh instances rather than null, though the types still allow null.
 */
data class NetworkWideGatewayWan(
    @b_2("operating_mode")
    var opMode: String? = null,

    @b_2("wan1")
    var wan1: Wan? = Wan(),

    @b_2("wan2")
    var wan2: Wan? = Wan(),

    @b_2("cellular")
    var cellular: Cellular? = Cellular(),

    @b_2("ddns")
    var ddns: Ddns? = Ddns()

) : Empty()
