/*
 * Pairs an email address with a role string; both are required and cannot be reassigned.
 */
package com.lorsara.util.ezmcloud.model

data class MembershipData(
    val email: String,
    val role: String,
)
