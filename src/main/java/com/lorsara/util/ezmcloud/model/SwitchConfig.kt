/*
 * Holds a switch's settings as Gson-mapped sections. Each one is nullable and null by default, so
 * a missing JSON key leaves it null. Sections without SerializedName match JSON keys by property
 * name.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class SwitchConfig(
        @SerializedName("vlan")
        var vlanConfig: ConfigVlan? = null,
        var ethernet: NetworkDeviceSwitch.EthernetConfig? = null,
        @SerializedName("led_setting")
        var ledSetting: NetworkDeviceSwitch.LedSetting? = null,
        var spanning_tree_protocol: NetworkDeviceSwitch.DeviceSpanningTree? = null,
        var lldp: NetworkDeviceSwitch.DeviceLLDP? = null,
        var qos: NetworkDeviceSwitch.DeviceQos? = null,
        var igmp_snooping: NetworkDeviceSwitch.DeviceIGMP? = null,
        var jumbo_frames: NetworkDeviceSwitch.DeviceJumboFrame? = null
)
