/*
 * Holds an enable flag and a VLAN id parsed from JSON, and keys that are absent stay null.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class ManagementVlanConfig(
    @SerializedName("is_enable")
    var is_enable: Boolean?=null,

    @SerializedName("vlan_id")
    var vlan_id: Int?=null,
)
