/*
 * Holds the scaled download and upload totals that APRawTraffic.summary() produces.
 */
package com.lorsara.util.ezmcloud.model

data class APTrafficSummary(
    val download: Long,
    val upload: Long
)
