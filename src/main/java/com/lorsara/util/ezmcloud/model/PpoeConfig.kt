package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Both fields default to null, so PpoeConfig() holds no credentials.
 */
data class PpoeConfig(
    @field:b_2("username") var username: String? = null,
    @field:b_2("password") var password: String? = null
)
