/*
 * Holds VLAN usage flags and SSID profiles read from JSON; when they are omitted in Kotlin
 * construction, the flags default to false and ssidProfiles to null.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class VLANDetail(
        @field:SerializedName("is_applied_by_switch") val isAppliedBySwitch: Boolean = false,
        @field:SerializedName("is_applied_by_voice_vlan") val isAppliedByVoiceVlan: Boolean = false,
        @field:SerializedName("ssid_profiles") val ssidProfiles: List<SSIDProfile>? = null
)
