/*
 * Holds a nullable enabled flag and a free-form auth_type string, both null until set.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class CaptivePortal(
    @SerializedName("is_enable")
    var enable: Boolean? = null,
    @SerializedName("auth_type")
    var authType: String? = null,
) {
    override fun toString(): String {
        return "CaptivePortal(enable=$enable, authType=$authType)"
    }
}
