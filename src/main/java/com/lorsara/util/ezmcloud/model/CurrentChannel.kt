package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Both channels must be passed explicitly, though either may be null.
 */
data class CurrentChannel(
    @b_2("2_4G")
    val channel24: String?,
    @b_2("5G")
    val channel5: String?
)
