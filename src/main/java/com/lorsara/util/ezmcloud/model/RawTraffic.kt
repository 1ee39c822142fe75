package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Only up and down carry tags, "rup" and "rdown"; the other properties have none.
 */
data class RawTraffic(
    val id: Int,
    val type: String,
    val clients: Int,
    @field:b_2("rup") val up: Int,
    @field:b_2("rdown") val down: Int
)
