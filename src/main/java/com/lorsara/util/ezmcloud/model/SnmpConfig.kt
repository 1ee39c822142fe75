package com.lorsara.util.ezmcloud.model

//SNMP設定
data class SnmpConfig(
    //SNMP模式
    var mode: String? = null,
    //共同體認證字串
    var community_string: String? = null
)
