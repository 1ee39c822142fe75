package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Every field defaults to null, so a config with no address settings can be built.
 */
data class StaticConfig constructor(
    //子網域遮罩
    @b_2("mask") var mask: String? = null,
    //預設閘道IP位址
    @b_2("gateway_ip_address") var gateway_ip: String? = null,
    //IP位址
    @b_2("ip_address") var ip: String? = null
)
