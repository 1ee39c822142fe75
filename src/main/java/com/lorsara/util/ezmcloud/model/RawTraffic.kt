/*
 * Holds one traffic sample per id, with up and down read from the keys rup and rdown.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class RawTraffic(
    val id: Int,
    val type: String,
    val clients: Int,
    @field:SerializedName("rup") val up: Int,
    @field:SerializedName("rdown") val down: Int
)
