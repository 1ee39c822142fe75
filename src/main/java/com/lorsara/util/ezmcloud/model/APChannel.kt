/*
 * Holds one reading's local time and its utilization for each band.
 */
package com.lorsara.util.ezmcloud.model

data class APChannel(
    val time: String,
    val utilization24: Int,
    val utilization5: Int
)
