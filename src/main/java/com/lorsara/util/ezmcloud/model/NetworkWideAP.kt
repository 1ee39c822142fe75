/*
 * Holds network-wide access point settings as a Gson-mapped model: indoor and outdoor radio lists,
 * advanced and DCS settings, and the created and modified times. deepCopy starts from the data
 * class copy() and then rebuilds both radio lists from per-radio clones, so changes to the copy's
 * radios do not reach the source object.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class NetworkWideAP(
    @SerializedName("radios")
    var radios: MutableList<NetworkWideRadioInfo> = mutableListOf(),


    @SerializedName("radios_outdoor")
    var radios_outdoor: MutableList<NetworkWideRadioInfo> = mutableListOf(),

    @SerializedName("advanced")
    var advanced: ApAdvancedConfig? = null,


    @SerializedName("dcs_settings_indoor")
    var dcsIndoorSettings: DCSSettings? = null,

    @SerializedName("dcs_settings_outdoor")
    var dcsOutdoorSettings: DCSSettings? = null,

    @SerializedName("created_time")
    var created_time: Long? = null,

    @SerializedName("modified_time")
    var modified_time: Long? = null

) : Empty() {
    /**
     * Starts from a default NetworkWideRadioInfo() and copies the assigned fields one by one. A
     * field not assigned here keeps the constructor's value in the clone, so it is not carried
     * over by deepCopy.
     */
    private fun NetworkWideRadioInfo.cloneRadioInfo(): NetworkWideRadioInfo {
        return NetworkWideRadioInfo().also {
            it.type = this.type
            it.isEnable = this.isEnable
            it.channel = this.channel
            it.channelWidth = this.channelWidth
            it.txPower = this.txPower
            it.minBitrate = this.minBitrate
            it.clientLimit = this.clientLimit
            it.isDiscardABG = this.isDiscardABG
            it.isDisableAX = this.isDisableAX
            it.isGreenMode = this.isGreenMode
            it.isPscChannelEnabled = this.isPscChannelEnabled
            it.dfs_backup_channel = this.dfs_backup_channel
            it.rssi_threshold = this.rssi_threshold
            it.opmode = this.opmode
            it.is_mesh_enable = this.is_mesh_enable
            it.clientBalance = this.clientBalance
            it.isExcludeDFS = this.isExcludeDFS
            it.isZeroWaitDFSEnabled = this.isZeroWaitDFSEnabled
        }
    }

    /**
     * copy() is shallow, so on its own both objects would share the same radio lists and radio
     * objects. Replacing each list with mapped clones removes that sharing. The advanced and both
     * DCS settings objects are still shared with the source.
     */
    fun deepCopy(): NetworkWideAP {
        return copy().also { ap ->
            ap.radios = ap.radios.map { x -> x.cloneRadioInfo() }.toMutableList()
            ap.radios_outdoor = ap.radios_outdoor.map { x -> x.cloneRadioInfo() }.toMutableList()
        }
    }
}
