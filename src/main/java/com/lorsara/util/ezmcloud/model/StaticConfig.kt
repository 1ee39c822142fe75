/*
 * Holds static IP addressing: the address, subnet mask and default gateway, each an optional
 * string.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class StaticConfig constructor(
    //子網域遮罩
    @SerializedName("mask") var mask: String? = null,
    //預設閘道IP位址
    @SerializedName("gateway_ip_address") var gateway_ip: String? = null,
    //IP位址
    @SerializedName("ip_address") var ip: String? = null
)
