package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * idleTimeout counts seconds, per its key; no range check happens here, so zero passes.
 */
data class Cellular(
    @b_2("is_enable")
    var enable: Boolean? = null,
    @b_2("pincode")
    var pinCode: String? = null,
    @b_2("idle_timeout_second")
    var idleTimeout: Int? = null,
    @b_2("is_on_demand_enable")
    var isOnDemand: Boolean? = null,
) {
    override fun toString(): String {
        return "Cellular(enable=$enable, pinCode=$pinCode, idleTimeout=$idleTimeout, isOnDemand=$isOnDemand)"
    }
}
