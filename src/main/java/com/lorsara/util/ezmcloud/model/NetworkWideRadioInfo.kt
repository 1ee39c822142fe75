/*
 * Holds network-wide radio settings for Gson, which maps each JSON key to a nullable field that
 * defaults to null when the key is missing.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

/**
 * JSON keys come only from the SerializedName values, so renaming a property leaves the wire
 * format unchanged, while editing an annotation value changes it.
 */
data class NetworkWideRadioInfo(
        @SerializedName(value = "dfs_backup_channel")
        var dfs_backup_channel: String? = null,
        @SerializedName(value = "rssi_threshold")
        var rssi_threshold: Int? = null,
        @SerializedName(value = "opmode")
        var opmode: String? = null,
        @SerializedName(value = "is_mesh_enable")
        var is_mesh_enable: Boolean? = null,
        @SerializedName(value = "client_balance")
        var clientBalance: ClientBalance? = null,
        @SerializedName(value = "is_exclude_dfs_channel")
        var isExcludeDFS: Boolean? = null,
        @SerializedName(value = "is_zero_wait_dfs_enable")
        var isZeroWaitDFSEnabled: Boolean? = null
) : RadioInfo()
