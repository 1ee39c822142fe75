/*
 * Holds a device count and a nullable list of gateway devices.
 */
package com.lorsara.util.ezmcloud.model

data class GatewayDeviceList(
    @JvmField var size: Int? = null,
    @JvmField var gateways: List<GatewayDevice>? = null): Empty()
