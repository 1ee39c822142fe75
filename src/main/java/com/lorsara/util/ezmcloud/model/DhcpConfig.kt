/*
 * Gson fills the single nullable string from the JSON key client_addressing.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class DhcpConfig  (
    @SerializedName("client_addressing")
    var clientAddressing: String? = null
)
