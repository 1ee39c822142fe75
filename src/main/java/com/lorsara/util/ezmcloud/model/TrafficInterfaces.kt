/*
 * Maps one interface's traffic counters from JSON, renaming rsend to upload and rrecv to download.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class TrafficInterfaces(
        @SerializedName("id")
        val id: String,
        @SerializedName("rsend")
        val upload: Long,
        @SerializedName("rrecv")
        val download: Long
) {
    /**
     * Builds a new instance holding the given one's id and counters.
     */
    constructor(trafficInterface: TrafficInterfaces) : this(
            id = trafficInterface.id,
            upload = trafficInterface.upload,
            download = trafficInterface.download)
}
