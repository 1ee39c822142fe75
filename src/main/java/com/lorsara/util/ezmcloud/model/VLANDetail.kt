package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Every parameter has a default, so a no-argument constructor is also generated.
 */
data class VLANDetail(
        @field:b_2("is_applied_by_switch") val isAppliedBySwitch: Boolean = false,
        @field:b_2("is_applied_by_voice_vlan") val isAppliedByVoiceVlan: Boolean = false,
        @field:b_2("ssid_profiles") val ssidProfiles: List<SSIDProfile>? = null
)
