package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * deviceId has no default and is non-null, so every caller must supply it.
 */
data class FitDeviceInfo (
        @b_2("device_id") val deviceId: String
        )
