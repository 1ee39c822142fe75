package com.lorsara.util.ezmcloud.model

import com.google.gson.JsonObject
import wf.b_2

/**
 * chan_util stays a raw JsonObject and is looked up per current channel.
 */
data class APRawChannelDetail(
    val time: String,
    @b_2("curr_chan") val currentChannel: CurrentChannel,
    @b_2("chan_util") val channelUtilizationJsonObject: JsonObject
)
