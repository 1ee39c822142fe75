/*
 * Wraps one nullable enabled flag, mapped to the JSON key is_enable and null by default.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class BandwidthClient(
    @SerializedName("is_enable")
    var enable: Boolean? = null,
) {
    override fun toString(): String {
        return "BandwidthClient(enable=$enable)"
    }
}
