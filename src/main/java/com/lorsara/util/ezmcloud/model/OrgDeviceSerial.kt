/*
 * Holds an optional serial number and device name pair.
 */
package com.lorsara.util.ezmcloud.model

data class OrgDeviceSerial(var serial_number :String? = null ,var device_name:String? = null)
