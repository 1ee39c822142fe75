/*
 * A single role record for a user, with its creation and modification times.
 */
package com.lorsara.util.ezmcloud.model

data class UserRoles(
        val id: String,
        val role: String,
        val created_time: Long,
        val modified_time: Long
)
