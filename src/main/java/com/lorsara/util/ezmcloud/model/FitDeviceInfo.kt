/*
 * Its one field, deviceId, is a non-null val with no default, read from device_id.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class FitDeviceInfo (
        @SerializedName("device_id") val deviceId: String
        )
