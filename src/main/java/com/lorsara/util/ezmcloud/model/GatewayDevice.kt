/*
 * Holds one gateway device as Gson maps it from JSON, with nested GatewayDeviceInfo and
 * IspBandwidthConfig objects carried as further mapped objects.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class GatewayDevice(
    @JvmField
    var id: String? = null,
    @JvmField
    var org_id: String? = null,
    @JvmField
    var hierarchy_view_id: String? = null,
    @JvmField
    var network_id: String? = null,
    @JvmField
    var network_name: String? = null,
    @JvmField
    var name: String? = null,
    @JvmField
    var mac: String? = null,
    @JvmField
    var serial_number: String? = null,
    @JvmField
    var model: String? = null,
    var expired_date: Long? = null,
    var latest_firmware_version: String? = null,
    var is_latest_firmware: Boolean? = null,
    @JvmField
    var information: GatewayDeviceInfo? = null,
    @JvmField
    var is_led_enable: Boolean? = null,
    @SerializedName("is_config_up_to_date")
    @JvmField
    var isConfigUpToDate: Boolean? = null,
    var created_time: Long? = null,
    var modified_time: Long? = null,
    @SerializedName("is_s2s_vpn")
    @JvmField
    var isS2sVpn: Boolean? = null,
    @SerializedName("is_client_vpn")
    @JvmField
    var isClientVpn: Boolean? = null,
    @SerializedName("lan_ip")
    @JvmField
    var lanIp: String? = null,
    @SerializedName("ddns_hostname")
    @JvmField
    var ddnsHostname: String? = null,
    @SerializedName("isp_bandwidth")
    @JvmField
    var ispBandwidthConfig: IspBandwidthConfig? = null,
    @SerializedName("wan_policy")
    @JvmField
    var wanPolicy: String? = null,
    var tempS2sVpnSubnet: String? = null
)
