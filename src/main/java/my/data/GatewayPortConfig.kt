package my.data

/**
 * cidr holds only the prefix length, e.g. 24 for /24.
 */
data class GatewayPortConfig (
    var ports: List<PortDetail>, //all port
    var lanId:String?,//lan's id
    var isDhcp:Boolean = false,//DHCP or static IP
    var ip:String? = null,
    var cidr:Int? = null//show  /24 /28......
){
}
