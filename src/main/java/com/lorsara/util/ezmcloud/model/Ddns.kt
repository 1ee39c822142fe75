/*
 * Gson maps a dynamic DNS settings JSON object onto these nullable fields, using the snake_case
 * key in each @SerializedName; enable reads is_enable, and any key missing from the JSON leaves
 * its field null.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class Ddns(
    @SerializedName("is_enable")
    var enable: Boolean? = null,

    @SerializedName("provider")
    var provider: String? = null,

    @SerializedName("username")
    var username: String? = null,

    @SerializedName("password")
    var password: String? = null,

    @SerializedName("hostname")
    var hostname: String? = null,

    @SerializedName("custom_id")
    var custom_id: String? = null,

    @SerializedName("custom_option")
    var custom_option: String? = null,

    @SerializedName("custom_url")
    var custom_url: String? = null
)
