/*
 * Pairs a type string with LanConfig properties for Gson, and extends Empty.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class GatewayLanConfig(
    @SerializedName("type") var type: String? = null,
    @SerializedName("properties") var properties: LanConfig? = null
) : Empty()
