/*
 * Gson reads download_mbps and upload_mbps into these nullable integers, and keys missing from the
 * JSON stay null.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class IspBandwidth(
    @SerializedName("download_mbps")
    var download: Int?=null,

    @SerializedName("upload_mbps")
    var upload: Int?=null,
)
