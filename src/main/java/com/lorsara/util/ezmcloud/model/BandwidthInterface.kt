/*
 * Same shape as BandwidthClient: one nullable flag under is_enable, null unless set.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class BandwidthInterface(
    @SerializedName("is_enable")
    var enable: Boolean? = null,
) {
    override fun toString(): String {
        return "BandwidthInterface(enable=$enable)"
    }
}
