/*
 * Every field defaults to null, so a caller can set only some of them.
 */
package com.lorsara.util.ezmcloud.model

data class NetworkDeviceSwitchPatch(
    var name: String? = null,
    var description: String? = null,
    var address: String? = null,
    var config: SwitchConfig? = null
)
