/*
 * Pairs a string VLAN id with the SSID profiles assigned to it.
 */
package com.lorsara.util.ezmcloud.model

data class SsidProfileVlan constructor(
    val vlan_id : String,
    val assign_ssid_profiles: List<AssignSsidProfile>)
