/*
 * Holds an interface's id, latency and loss, declared as non-null Kotlin properties with no
 * defaults.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class LatencyInterfaces(
    @SerializedName("id")
    val id: String,

    @SerializedName("latency")
    val latency: Long,

    @SerializedName("loss")
    val loss: Long
)
