/*
 * Mutable record of an id, a name, a WAN flag and link speed, with link_status defaulting to -999.
 */
package my.data

 data class ZenvaRiaItem(
     var id:String? = null,
     var name:String? = null,
     var isWanPort:Boolean = false,
     var link_speed:String? = null,
     var link_status: Int = -999
)
