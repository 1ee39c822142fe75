/*
 * Gson maps the snake_case JSON keys onto the camelCase properties below through SerializedName,
 * so createDate is read from added_date.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class MembershipInfo(
    val id: String,
    val email: String,
    val name: String,
    val role: String,
    val status: String,
    @SerializedName("last_login_time")
    val lastLoginTime: Long,
    @SerializedName("is_owner")
    val isOwner: Boolean,
    @SerializedName("added_date")
    val createDate: Long,
    @SerializedName("added_by")
    val addedBy: String,
)
