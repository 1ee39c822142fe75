/*
 * Describes one port-forwarding rule that Gson maps to and from JSON. Only enable must be given,
 * and every other field defaults to null.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

/**
 * Ports are kept as strings, and name maps to the JSON key description.
 */
data class PortForwardingConfig(
    @field:SerializedName("is_enable") var enable: Boolean,
    @field:SerializedName("protocol") var protocol: String? = null,
    @field:SerializedName("wan_interface") var wanInterface: String? = null,
    @field:SerializedName("public_port") var publicPort: String? = null,
    @field:SerializedName("lan_ip") var lanIp: String? = null,
    @field:SerializedName("local_port") var localPort: String? = null,
    @field:SerializedName("description") var name: String? = null,
    @field:SerializedName("remote_ip") var remoteIp: String? = null,
)
