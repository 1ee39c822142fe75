package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Both fields default to null, so an instance can be built with no arguments.
 */
data class GatewayLanConfig(
    @b_2("type") var type: String? = null,
    @b_2("properties") var properties: LanConfig? = null
) : Empty()
