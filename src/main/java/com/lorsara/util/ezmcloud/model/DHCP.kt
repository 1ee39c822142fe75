package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * The hostname defaults to null, so DHCP() carries no hostname.
 */
data class DHCP(
    @b_2("hostname")
    var hostname:String? = null
)
