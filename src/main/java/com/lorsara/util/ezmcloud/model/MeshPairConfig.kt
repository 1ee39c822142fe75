/*
 * Every property is nullable and defaults to null, so absent JSON keys stay null and callers can
 * build partial instances.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName repeats its property name, so renaming a property keeps its JSON key.
 */
data class MeshPairConfig(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("rssi")
    var rssi: Int? = null,

    @SerializedName("last_mesh_auto_pairing_time")
    var last_mesh_auto_pairing_time: Long? = null,
    @SerializedName("indoor_last_mesh_auto_pairing_time")
    var indoor_last_mesh_auto_pairing_time: Long? = null,
    @SerializedName("outdoor_last_mesh_auto_pairing_time")
    var outdoor_last_mesh_auto_pairing_time: Long? = null
)
