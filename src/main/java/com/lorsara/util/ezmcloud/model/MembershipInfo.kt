package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Every field is non-null, so each must be supplied at construction.
 */
data class MembershipInfo(
    val id: String,
    val email: String,
    val name: String,
    val role: String,
    val status: String,
    @b_2("last_login_time")
    val lastLoginTime: Long,
    @b_2("is_owner")
    val isOwner: Boolean,
    @b_2("added_date")
    val createDate: Long,
    @b_2("added_by")
    val addedBy: String,
)
