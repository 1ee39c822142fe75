/*
 * Holds an id and name pair that are both nullable and have no JSON key annotations.
 */
package com.lorsara.util.ezmcloud.model

data class SSIDProfile(
    var id: String? = null,
    var name: String? = null
)
