package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Only enable must be given. Ports stay strings, and name is tagged "description".
 */
data class PortForwardingConfig(
    @field:b_2("is_enable") var enable: Boolean,
    @field:b_2("protocol") var protocol: String? = null,
    @field:b_2("wan_interface") var wanInterface: String? = null,
    @field:b_2("public_port") var publicPort: String? = null,
    @field:b_2("lan_ip") var lanIp: String? = null,
    @field:b_2("local_port") var localPort: String? = null,
    @field:b_2("description") var name: String? = null,
    @field:b_2("remote_ip") var remoteIp: String? = null,
)
