/*
 * Raw record for one interval, where ssids may be absent and leave a null list.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class APRawTrafficDetail(
    val status: String,
    val clients: Int,
    val time: String,
    @SerializedName("ssids") val trafficList: List<RawTraffic>?
)
