/*
 * Holds a username and password that Gson maps to JSON, both defaulting to null.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class PpoeConfig(
    @field:SerializedName("username") var username: String? = null,
    @field:SerializedName("password") var password: String? = null
)
