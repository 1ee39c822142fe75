/*
 * Holds cellular link settings: enabled and on-demand flags, a PIN code string and an idle
 * timeout.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

/**
 * idleTimeout is read from the key idle_timeout_second, whose name gives its unit as seconds.
 */
data class Cellular(
    @SerializedName("is_enable")
    var enable: Boolean? = null,
    @SerializedName("pincode")
    var pinCode: String? = null,
    @SerializedName("idle_timeout_second")
    var idleTimeout: Int? = null,
    @SerializedName("is_on_demand_enable")
    var isOnDemand: Boolean? = null,
) {
    override fun toString(): String {
        return "Cellular(enable=$enable, pinCode=$pinCode, idleTimeout=$idleTimeout, isOnDemand=$isOnDemand)"
    }
}
