/*
 * Gson model that holds the current 2.4G and 5G channels as strings.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class CurrentChannel(
    @SerializedName("2_4G")
    val channel24: String?,
    @SerializedName("5G")
    val channel5: String?
)
