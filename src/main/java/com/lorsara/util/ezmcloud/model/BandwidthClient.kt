package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Tri-state flag: null is distinct from false and is the default.
 */
data class BandwidthClient(
    @b_2("is_enable")
    var enable: Boolean? = null,
) {
    override fun toString(): String {
        return "BandwidthClient(enable=$enable)"
    }
}
