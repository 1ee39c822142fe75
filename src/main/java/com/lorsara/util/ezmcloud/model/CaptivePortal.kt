package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * authType is a free-form string; nothing here restricts its values.
 */
data class CaptivePortal(
    @b_2("is_enable")
    var enable: Boolean? = null,
    @b_2("auth_type")
    var authType: String? = null,
) {
    override fun toString(): String {
        return "CaptivePortal(enable=$enable, authType=$authType)"
    }
}
