/*
 * Gson-mapped raw detail holding a UTC time, the current channels and an untyped utilization
 * object keyed by channel.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class APRawChannelDetail(
    val time: String,
    @SerializedName("curr_chan") val currentChannel: CurrentChannel,
    @SerializedName("chan_util") val channelUtilizationJsonObject: JsonObject
)
