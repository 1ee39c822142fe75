/*
 * One display row per interval, with each band's traffic (down plus up) and its clients.
 */
package com.lorsara.util.ezmcloud.model

data class APTraffic(
    val time: String,
    val traffic24: Int,
    val traffic5: Int,
    val clients24: Int,
    val clients5: Int
)
