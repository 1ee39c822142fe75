package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Every field defaults to null, so MeshPairConfig() is valid; indoor and outdoor pairing times are
 * kept separately.
 */
data class MeshPairConfig(
    @b_2("id")
    var id: String? = null,
    @b_2("password")
    var password: String? = null,
    @b_2("rssi")
    var rssi: Int? = null,

    @b_2("last_mesh_auto_pairing_time")
    var last_mesh_auto_pairing_time: Long? = null,
    @b_2("indoor_last_mesh_auto_pairing_time")
    var indoor_last_mesh_auto_pairing_time: Long? = null,
    @b_2("outdoor_last_mesh_auto_pairing_time")
    var outdoor_last_mesh_auto_pairing_time: Long? = null
)
