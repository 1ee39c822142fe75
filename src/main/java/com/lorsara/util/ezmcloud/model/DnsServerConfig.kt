/*
 * Gson fills the two DNS strings from primary_dns and secondary_dns; missing keys stay null.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class DnsServerConfig(
    @SerializedName("primary_dns")
    var primary_dns: String? = null,

    @SerializedName("secondary_dns")
    var secondary_dns: String? = null
)
