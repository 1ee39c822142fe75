package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * enable is tagged is_vlan_enable, not is_enable as in Ddns. Both times are Long, and every field
 * defaults to null.
 */
data class EsgUserConfig(
    @b_2("is_vlan_enable")
    var enable: Boolean? = null,

    @b_2("username")
    var username: String? = null,

    @b_2("password")
    var password: String? = null,

    @b_2("description")
    var description: String? = null,

    @b_2("user_type")
    var userType: String? = null,

    @b_2("vlan_id")
    var vlanId: String? = null,

    @b_2("id")
    var id: String? = null,

    @b_2("created_by")
    var createdBy: String? = null,

    @b_2("created_time")
    var createdTime: Long? = null,

    @b_2("modified_time")
    var modifiedTime: Long? = null,
)
