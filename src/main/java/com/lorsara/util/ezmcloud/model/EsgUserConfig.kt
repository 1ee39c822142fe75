/*
 * Gson maps a user record JSON object onto nullable fields through each @SerializedName key;
 * enable reads is_vlan_enable, created_time and modified_time parse as Long numbers, and vlan_id
 * is kept as a String.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class EsgUserConfig(
    @SerializedName("is_vlan_enable")
    var enable: Boolean? = null,

    @SerializedName("username")
    var username: String? = null,

    @SerializedName("password")
    var password: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("user_type")
    var userType: String? = null,

    @SerializedName("vlan_id")
    var vlanId: String? = null,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("created_by")
    var createdBy: String? = null,

    @SerializedName("created_time")
    var createdTime: Long? = null,

    @SerializedName("modified_time")
    var modifiedTime: Long? = null,
)
