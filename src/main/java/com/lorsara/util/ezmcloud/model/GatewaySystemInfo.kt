package com.lorsara.util.ezmcloud.model

/**
 * Unlike the other models, no property here carries a key annotation, and every value is nullable.
 */
data class GatewaySystemInfo (
    // Exposed as plain public fields, without accessors
    @JvmField var firmware_ver: String? = null,
    @JvmField var uptime: Long? = null,
    var cpu_usage: Int? = null,
    var mem_usage: Int? = null,
    var disk_usage: Int? = null
)
