package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * size is stored on its own and is not derived from lanList.
 */
data class NetworkWideGatewayLanList(
    @b_2("lans")
    var lanList: List<GatewayLan> = emptyList(),

    @b_2("size")
    var size: Int = 0
) : Empty()
