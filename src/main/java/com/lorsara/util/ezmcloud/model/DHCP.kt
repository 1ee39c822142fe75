/*
 * Gson model that holds one hostname string read from the hostname key.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class DHCP(
    @SerializedName("hostname")
    var hostname:String? = null
)
