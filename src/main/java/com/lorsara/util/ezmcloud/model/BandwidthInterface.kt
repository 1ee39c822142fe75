package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Mirrors BandwidthClient, yet as a separate type the two never compare equal.
 */
data class BandwidthInterface(
    @b_2("is_enable")
    var enable: Boolean? = null,
) {
    override fun toString(): String {
        return "BandwidthInterface(enable=$enable)"
    }
}
