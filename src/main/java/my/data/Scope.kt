/*
 * Holds a scope's id, its path and an isHV flag.
 */
package my.data

data class Scope(val isHV: Boolean, val id: String, val path: String)
