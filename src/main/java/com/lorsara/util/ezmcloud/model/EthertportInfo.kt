package com.lorsara.util.ezmcloud.model

/**
 * Has no @SerializedName tags; link_status, link_duplex and is_opt_port are Ints.
 */
data class EthertportInfo (
    var ifname: String? = null,
    var id: String? = null,
    var link_status: Int? = null,
    var link_speed: String? = null,
    var link_duplex: Int? = null,
    var is_opt_port: Int? = null
)
