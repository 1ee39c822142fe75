package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Either address may be null on its own; both default to null.
 */
data class DnsServerConfig(
    @b_2("primary_dns")
    var primary_dns: String? = null,

    @b_2("secondary_dns")
    var secondary_dns: String? = null
)
