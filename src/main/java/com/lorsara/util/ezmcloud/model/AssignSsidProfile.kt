/*
 * Pairs a required profile id with a required enabled flag.
 */
package com.lorsara.util.ezmcloud.model

data class AssignSsidProfile(
    val id:String,
    val is_enable:Boolean
) {
    override fun toString(): String {
        return "AssignSsidProfile(id=$id, is_enable=$is_enable)"
    }
}
