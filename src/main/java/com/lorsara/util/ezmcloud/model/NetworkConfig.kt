/*
 * Only name, country and time_zone are var, so they can change in place while the rest stays
 * fixed.
 */
package com.lorsara.util.ezmcloud.model

data class NetworkConfig(
    val id: String,
    val users: List<UserRoles>,
    var name: String,
    var country: String,
    var time_zone: String,
    val description: String,
    val created_time: Long,
    val modified_time: Long,
)
