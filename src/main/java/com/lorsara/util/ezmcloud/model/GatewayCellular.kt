package com.lorsara.util.ezmcloud.model

/*
{
    "id":"cellular-main",
    "desc":"Main (EC20) (internet)",
    "ifname":"wwan0",
    "status":0,
    "ip":"",
    "strength":0
}
 */
data class GatewayCellular(
    var id: String? = null,
    var desc: String? = null,
    var ifname: String? = null,
    var status: Int? = null,
    var ip: String? = null,
    var strength: Int? =null
)
