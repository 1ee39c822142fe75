package com.lorsara.util.ezmcloud.model

//Model for gateway client vpn list
data class ClientVpnList(
    var size:Int? = null,
    var clients:List<GatewayClientVpnConfig>? = null
)
