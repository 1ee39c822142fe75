/*
 * Describes a port by index and name, with a mutable enabled state.
 */
package my.data

data class PortDetail(
    val index: String,
    val name: String,
    var enable: Boolean
)
