package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Every field defaults to null, so an unset value stays null, not false or empty.
 */
data class Ddns(
    @b_2("is_enable")
    var enable: Boolean? = null,

    @b_2("provider")
    var provider: String? = null,

    @b_2("username")
    var username: String? = null,

    @b_2("password")
    var password: String? = null,

    @b_2("hostname")
    var hostname: String? = null,

    @b_2("custom_id")
    var custom_id: String? = null,

    @b_2("custom_option")
    var custom_option: String? = null,

    @b_2("custom_url")
    var custom_url: String? = null
)
