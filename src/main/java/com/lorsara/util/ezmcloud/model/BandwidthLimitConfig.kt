/*
 * Nests the interface and client single-flag objects under a top-level is_enable flag, and all
 * three flags are separate nullable values.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class BandwidthLimitConfig(
    @SerializedName("is_enable")
    var enable: Boolean? = null,
    @SerializedName("interface")
    var interfaceConfig: BandwidthInterface? = null,
    @SerializedName("client")
    var clientConfig: BandwidthClient? = null,
) {
    override fun toString(): String {
        return "BandwidthLimitConfig(enable=$enable, interfaceConfig=$interfaceConfig, clientConfig=$clientConfig)"
    }
}
