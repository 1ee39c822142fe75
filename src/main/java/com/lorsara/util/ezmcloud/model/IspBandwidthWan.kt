/*
 * Gson fills one WAN link's upload and download Mbps here, and keys missing from the JSON leave
 * null.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class IspBandwidthWan(
    @SerializedName("upload_mbps")
    var uploadMbps: Int?=null,

    @SerializedName("download_mbps")
    var downloadMbps: Int?=null,
)
