package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Top-level flag and both nested sections are independent and each may be null.
 */
data class BandwidthLimitConfig(
    @b_2("is_enable")
    var enable: Boolean? = null,
    @b_2("interface")
    var interfaceConfig: BandwidthInterface? = null,
    @b_2("client")
    var clientConfig: BandwidthClient? = null,
) {
    override fun toString(): String {
        return "BandwidthLimitConfig(enable=$enable, interfaceConfig=$interfaceConfig, clientConfig=$clientConfig)"
    }
}
