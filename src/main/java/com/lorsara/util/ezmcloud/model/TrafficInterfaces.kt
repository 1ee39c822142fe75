package com.lorsara.util.ezmcloud.model

import wf.b_2

data class TrafficInterfaces(
        @b_2("id")
        val id: String,
        @b_2("rsend")
        val upload: Long,
        @b_2("rrecv")
        val download: Long
) {
    /**
     * Field-by-field copy; the result equals the source, like copy() with no arguments.
     */
    constructor(trafficInterface: TrafficInterfaces) : this(
            id = trafficInterface.id,
            upload = trafficInterface.upload,
            download = trafficInterface.download)
}
