package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * A null isEnabled means the flag was never set, not false.
 */
data class DCSSettings(
        @b_2("is_enable")
        var isEnabled:Boolean? = null
)
