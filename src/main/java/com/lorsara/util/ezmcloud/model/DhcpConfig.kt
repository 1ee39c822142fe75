package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * The field defaults to null, which gives this class a no-argument constructor.
 */
data class DhcpConfig  (
    @b_2("client_addressing")
    var clientAddressing: String? = null
)
