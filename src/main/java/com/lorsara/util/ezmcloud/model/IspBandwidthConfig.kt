package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

//  "wan1": {"download_mbps":0,"upload_mbps":0},
//  "wan2": {"download_mbps":0,"upload_mbps":0}
data class IspBandwidthConfig(
    @SerializedName("wan1")
    var wan1: IspBandwidthWan?=null,

    @SerializedName("wan2")
    var wan2: IspBandwidthWan?=null,
)
