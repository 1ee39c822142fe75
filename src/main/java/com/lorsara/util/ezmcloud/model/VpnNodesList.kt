/*
 * Wraps a JSON object that lists VPN node entries under vpn_nodes, alongside a size count.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class VpnNodesList(
    var size: Int? = null,
    @SerializedName(value = "vpn_nodes")
    var vpnNodes: List<VpnNodeConfig>? = null
)
