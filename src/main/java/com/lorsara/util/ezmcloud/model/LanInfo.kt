/*
 * Wraps a list of gateway interfaces, which @JvmField exposes to Java as a plain field.
 */
package com.lorsara.util.ezmcloud.model

data class LanInfo(
    @JvmField
    var interfaces: List<GatewayInterface>?=null,
)
