/*
 * Gson model that reads a single enable flag from the is_enable JSON key.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class DCSSettings(
        @SerializedName("is_enable")
        var isEnabled:Boolean? = null
)
