/*
 * Adapts the settings of the 2.4, 5 and optional 6 GHz radios, held in three NetworkWideRadioInfo
 * objects, to and from the display strings of a settings menu. Getter methods build option lists
 * from the matching ChannelSource in radioSettingMenuList and render each current value, turning a
 * stored "0" into "Auto". Setter methods parse the chosen display string or index back and write
 * it into the same mutable objects. Channel values pass through lookup maps for each width in both
 * directions. Changing the width or the 6 GHz PSC flag re-derives the channel through a JsonObject
 * channel group.
 */
package my.util

import app.channel.ChannelSettings
import app.channel.ChannelSource
import app.channel.Ht20ChannelOptions
import app.channel.Ht5gChannelOptions
import com.google.gson.JsonObject
import com.lorsara.util.ezmcloud.model.NetworkWideRadioInfo
import java.text.DecimalFormat

/**
 * Every setter changes the three radio objects in place, so callers holding the same instances see
 * the edits. radioSettingMenuList needs at least one Ht20ChannelOptions and one Ht5gChannelOptions
 * entry, and a ChannelSettings entry for 6 GHz calls, or getRadioSettingMenu throws.
 */
class RadioSettingUtil(
    val networkRadio24: NetworkWideRadioInfo,
    val networkRadio5: NetworkWideRadioInfo,
    val networkRadio6: NetworkWideRadioInfo?,
    val radioSettingMenuList: List<ChannelSource>
){

    /**
     * Picks which radio object and which ChannelSource a method works on. Every when over it is
     * exhaustive, so adding a band means extending each method.
     */
    enum class Radio {
        RADIO_24G, RADIO_5G, RADIO_6G
    }

    /**
     * 2.4 and 5 GHz are always listed; 6 GHz is added only when present and its channel menu
     * qualifies. getChannelMenu always puts "Auto" first, so the non-PSC branch passes whenever a
     * ChannelSettings entry exists. With PSC enabled, at least one filtered channel besides "Auto"
     * is required.
     */
    fun getRadioList(): List<NetworkWideRadioInfo>{
        val arrayList = arrayListOf(networkRadio24, networkRadio5)
        if(networkRadio6 != null){
            if(networkRadio6.isPscChannelEnabled == true){
                if(getChannelMenu(Radio.RADIO_6G).size > 1){
                    arrayList.add(networkRadio6)
                }
            }else if(getChannelMenu(Radio.RADIO_6G).isNotEmpty()){
                arrayList.add(networkRadio6)
            }
        }
        return arrayList
    }

    /**
     * Builds the channel picker for the radio's current width: that width's channels from the
     * band's ChannelSource, with "Auto" in front. For 6 GHz with PSC on, the list is narrowed to
     * values that also appear in sortedChannelsFor(width), then sorted again by number.
     */
    fun getChannelMenu(radio: Radio): Array<String> {
        var channelMenu: Array<String> = emptyArray()
        val htMode = when(radio){
            Radio.RADIO_24G -> networkRadio24.channelWidth
            Radio.RADIO_5G -> networkRadio5.channelWidth
            // A missing 6 GHz radio yields an empty width, which is passed to channelsFor as it
            // is.
            Radio.RADIO_6G -> networkRadio6?.channelWidth ?: ""
        }
        val radioSettingMenu = getRadioSettingMenu(radio)
        //可選頻道清單 (2.4GHz、5GHz)
        val radioChannelMenuList = arrayListOf<String>().apply {
            addAll(radioSettingMenu.channelsFor(htMode))
            // "Auto" sits at index 0, and setCurrentChannel maps that label back to the stored
            // channel "0".
            add(0, "Auto")
        }.toTypedArray()
        //6GHz有PSC時, 須反向比對過濾可選頻道清單
        if(radio == Radio.RADIO_6G){
            if(networkRadio6?.isPscChannelEnabled == true){
                val radioSettingMenuForPSC = getRadioSettingMenu(radio) as ChannelSettings
                channelMenu = arrayListOf<String>().apply {
                    // intersect keeps only values found in both lists, in the order of
                    // sortedChannelsFor. sortedBy then orders by the number before the first "-",
                    // so "33-45" sorts as 33, and a non-numeric value sorts as 0, ahead of the
                    // rest.
                    addAll(
                        radioSettingMenuForPSC.sortedChannelsFor(htMode).intersect(radioChannelMenuList.toSet())
                            .sortedBy{ s->
                                s.split("-")[0].toIntOrNull() ?: 0
                            }
                    )
                    // "Auto" is prepended again so it stays first after the numeric sort.
                    add(0, "Auto")
                }.toTypedArray()
            }else{
                channelMenu = radioChannelMenuList
            }
        }else{
            channelMenu = radioChannelMenuList
        }
        return channelMenu
    }

    /**
     * Runs the same filtering as getChannelMenu, but for a given width rather than the radio's
     * current one, and reports whether any channel besides "Auto" remains. getHtModeMenu uses it
     * to hide widths that offer nothing to pick.
     */
    private fun hasChannelMenu(radio: Radio, htMode: String): Boolean {
        val radioSettingMenu = getRadioSettingMenu(radio)
        //可選頻道清單 (2.4GHz、5GHz)
        val radioChannelMenuList = arrayListOf<String>().apply {
            addAll(radioSettingMenu.channelsFor(htMode))
            add(0, "Auto")
        }.toTypedArray()
        var channelMenu: Array<String> = emptyArray()
        //6GHz有PSC時, 須反向比對過濾可選頻道清單
        if(radio == Radio.RADIO_6G){
            if(networkRadio6?.isPscChannelEnabled == true){
                val radioSettingMenuForPSC = getRadioSettingMenu(radio) as ChannelSettings
                channelMenu = arrayListOf<String>().apply {
                    addAll(
                        radioSettingMenuForPSC.sortedChannelsFor(htMode).intersect(radioChannelMenuList.toSet())
                            .sortedBy {s->
                                s.split("-")[0].toIntOrNull() ?: 0
                            }
                    )
                    add(0, "Auto")
                }.toTypedArray()
            }else{
                channelMenu = radioChannelMenuList
            }
        }else{
            channelMenu = radioChannelMenuList
        }
        // The check is size > 1 because index 0 always holds "Auto".
        return channelMenu.size > 1
    }

    /**
     * Each entry of the menu's channelNumbers is converted with toInt() and given a " dBm" suffix,
     * so 17 becomes "17 dBm". setCurrentTxPower(radio, String) parses this form back and maps
     * "Auto" to 0.
     */
    fun getTxPowerMenu(radio: Radio): Array<String> {
        return arrayListOf<String>().apply {
            addAll(getRadioSettingMenu(radio).channelNumbers.map{ power ->
                power.toInt().toString() + " dBm"
            })
            add(0, "Auto")
        }.toTypedArray()
    }

    /**
     * Lists the ht20Modes widths that have at least one selectable channel, each with a " MHz"
     * suffix, so "80" becomes "80 MHz"; setCurrentHtMode strips the suffix again. No "Auto" entry
     * is added here.
     */
    fun getHtModeMenu(radio: Radio): Array<String> {
        return arrayListOf<String>().apply{
            getRadioSettingMenu(radio).ht20Modes.forEach{ mode ->
                if(hasChannelMenu(radio, mode)){
                    add(mode + " MHz")
                }
            }
        }.toTypedArray()
    }

    /**
     * The pattern "#.# Mbps" prints at most one fraction digit and drops a zero fraction, so 6
     * shows as "6 Mbps" and 5.5 as "5.5 Mbps". setCurrentMinBitrate expects this form.
     */
    fun getMinBitrateMenu(radio: Radio): Array<String> {
        return getRadioSettingMenu(radio).bandwidths.map{ bw ->
            val df = DecimalFormat("#.# Mbps")
            df.format(bw.toFloat())
        }.toTypedArray()
    }

    /**
     * Turns the stored channel into the label used in getChannelMenu. 2.4 GHz shows the stored
     * channel as it is. At wider widths, 5 and 6 GHz search that width's map for the key whose
     * value equals the stored channel, the reverse of the lookup in setCurrentChannel.
     */
    fun getCurrentChannelDisplay(radio: Radio): String {
        val htMode = when(radio){
            Radio.RADIO_24G -> networkRadio24.channelWidth
            Radio.RADIO_5G -> networkRadio5.channelWidth
            Radio.RADIO_6G -> networkRadio6?.channelWidth ?: ""
        }
        // "0" is the stored value for automatic selection and becomes "Auto" at the end; every
        // failed lookup also falls back to it.
        var display = "0" // Auto
        when(radio){
            Radio.RADIO_24G -> {
                display = networkRadio24.channel
            }
            Radio.RADIO_5G -> {
                val radioSettingMenu = getRadioSettingMenu(Radio.RADIO_5G) as Ht5gChannelOptions
                val channel = networkRadio5.channel
                // At 20 MHz, or with channel "0", the stored value is already the label, so no map
                // is consulted.
                display = if(channel != "0" && htMode != "20"){
                    when(htMode){
                        "40" -> radioSettingMenu.ht40Channels.filterValues { it == channel }.keys.firstOrNull() ?: "0"
                        "80" -> radioSettingMenu.ht80Channels.filterValues { it == channel }.keys.firstOrNull() ?: "0"
                        "160" -> radioSettingMenu.ht160Channels.filterValues { it == channel }.keys.firstOrNull() ?: "0"
                        else -> "0"
                    }
                }else{
                    channel
                }
            }
            Radio.RADIO_6G -> {
                networkRadio6?.apply {
                    val radioSettingMenu = getRadioSettingMenu(Radio.RADIO_6G) as ChannelSettings
                    // Inside apply, channel and isPscChannelEnabled refer to networkRadio6's own
                    // fields.
                    val channel = channel
                    val isPSC = isPscChannelEnabled ?: false
                    if(channel != "0"){
                        // With PSC on, a match also needs the channel number to be in the
                        // ChannelSettings list for that width. With PSC off, equality alone
                        // counts, and no match gives "0".
                        display = when(htMode){
                            "20" -> radioSettingMenu.ht20Channels.firstOrNull{ `20mChannel` ->
                                if(isPSC){
                                    `20mChannel` == channel &&
                                            ChannelSettings.allChannels.contains(`20mChannel`.toInt())
                                }else{
                                    `20mChannel` == channel
                                }
                            } ?: "0"
                            "40" -> radioSettingMenu.ht40Options.filterValues {
                                if(isPSC){
                                    it == channel && ChannelSettings.channelsHt40.contains(it.toInt())
                                }else{
                                    it == channel
                                }
                            }.keys.firstOrNull() ?: "0"
                            "80" -> (radioSettingMenu.ht80Options as Map<String, String>).filterValues {
                                if(isPSC){
                                    it == channel && ChannelSettings.channelsHt80.contains(it.toInt())
                                }else{
                                    it == channel
                                }
                            }.keys.firstOrNull() ?: "0"
                            "160" -> radioSettingMenu.ht160Options.filterValues {
                                if(isPSC){
                                    it == channel && ChannelSettings.channelsHt160.contains(it.toInt())
                                }else{
                                    it == channel
                                }
                            }.keys.firstOrNull() ?: "0"
                            else -> { "0" }
                        }
                    }
                }
            }
        }
        if(display == "0"){
            display = "Auto"
        }
        return display
    }

    /**
     * A radio is on automatic channel when its stored channel is "0"; a missing 6 GHz radio also
     * counts as automatic.
     */
    fun isAutoChannel(radio: Radio): Boolean {
        var isAutoChannel = false
        val channel = when(radio){
            Radio.RADIO_24G -> networkRadio24.channel
            Radio.RADIO_5G -> networkRadio5.channel
            Radio.RADIO_6G -> networkRadio6?.channel ?: "0"
        }
        isAutoChannel = channel == "0"
        return isAutoChannel
    }

    /**
     * Returns the raw width, such as "80", without the " MHz" suffix that getHtModeMenu adds.
     */
    fun getCurrentHtModeDisplay(radio: Radio): String {
        return when(radio){
            Radio.RADIO_24G -> networkRadio24.channelWidth
            Radio.RADIO_5G -> networkRadio5.channelWidth
            Radio.RADIO_6G -> networkRadio6?.channelWidth ?: ""
        }
    }

    /**
     * Maps a menu index to a power value: 0→1, 1→8, 2→15, 3→21, -1→0 (shown as Auto elsewhere),
     * and any other index, including 4, →28.
     */
    fun getTxPowerFromIndex(index: Int): Int {
        return when(index){
            0 -> 1
            1 -> 8
            2 -> 15
            3 -> 21
            -1 -> 0
            else -> 28
        }
    }

    /**
     * Sorts a power into the index used by getTxPowerFromIndex: 0 gives -1, and otherwise the
     * thresholds are 3.6, 11.2, 17.8 and 24.4. For example, 20 fails the first three and passes
     * 24.4, giving 3, which maps back to 21. The round trip keeps the bucket, not the exact value.
     */
    private fun getTxPowerIndex(power: Int): Int {
        if(power == 0){
            return -1
        }else{
            return if(power <= 5.6 - 2){ 0
            } else if ( power <= 5.6 * 2 ){ 1
            } else if ( power <= 5.6 * 3 + 1){ 2
            } else if ( power <= 5.6 * 4 + 2){ 3
            } else{ 4 }
        }
    }

    /**
     * Returns null when the radio's txPower is null or the 6 GHz radio is absent; otherwise
     * returns the bucket index from getTxPowerIndex.
     */
    fun getCurrentTxPower(radio: Radio): Int? {
        return when(radio){
            Radio.RADIO_24G -> networkRadio24.txPower?.let { getTxPowerIndex(it) }
            Radio.RADIO_5G -> networkRadio5.txPower?.let { getTxPowerIndex(it) }
            Radio.RADIO_6G -> networkRadio6?.txPower?.let { getTxPowerIndex(it) }
        }
    }

    /**
     * A power of 0 keeps "Auto", and any other value is shown as "<n> dBm". For 6 GHz, a missing
     * radio or a null power also leaves "Auto".
     */
    fun getCurrentTxPowerDisplay(radio: Radio): String {
        var display = "Auto"
        when(radio){
            Radio.RADIO_24G -> {
                networkRadio24.txPower.apply { display = if(this != 0) "$this dBm" else display }
            }
            Radio.RADIO_5G -> {
                networkRadio5.txPower.apply { display = if(this != 0) "$this dBm" else display }
            }
            Radio.RADIO_6G -> {
                networkRadio6?.txPower?.apply { display = if(this != 0) "$this dBm" else display }
            }
        }
        return display
    }

    /**
     * Uses the same pattern as getMinBitrateMenu so the current value matches a menu entry. A
     * missing 6 GHz radio shows "0 Mbps".
     */
    fun getCurrentMinBitrateDisplay(radio: Radio): String {
        var minBitrate: Float? = 0f
        when(radio){
            Radio.RADIO_24G -> minBitrate = networkRadio24.minBitrate
            Radio.RADIO_5G -> minBitrate = networkRadio5.minBitrate
            Radio.RADIO_6G -> minBitrate = networkRadio6?.minBitrate ?: 0f
        }
        val df = DecimalFormat("#.# Mbps")
        return df.format(minBitrate)
    }

    /**
     * The 6 GHz case keeps "0" when the radio or its limit is null.
     */
    fun getCurrentClientLimitDisplay(radio: Radio): String {
        var display = "0"
        when(radio){
            Radio.RADIO_24G -> networkRadio24.clientLimit.apply { display = this.toString() }
            Radio.RADIO_5G -> networkRadio5.clientLimit.apply { display = this.toString() }
            Radio.RADIO_6G -> networkRadio6?.clientLimit?.apply { display = this.toString() }
        }
        return display
    }

    /**
     * Takes the first list entry of the band's type: Ht20ChannelOptions for 2.4 GHz,
     * Ht5gChannelOptions for 5 GHz and ChannelSettings for 6 GHz. The !! throws
     * NullPointerException when no entry of that type is present.
     */
    private fun getRadioSettingMenu(radio: Radio): ChannelSource {
        var radioSettingMenu: ChannelSource? = null
        when(radio){
            Radio.RADIO_24G -> {
                radioSettingMenu = radioSettingMenuList.firstOrNull { it is Ht20ChannelOptions }
            }
            Radio.RADIO_5G -> {
                radioSettingMenu = radioSettingMenuList.firstOrNull { it is Ht5gChannelOptions }
            }
            Radio.RADIO_6G -> {
                radioSettingMenu = radioSettingMenuList.firstOrNull { it is ChannelSettings }
            }
        }
        return radioSettingMenu!!
    }

    /**
     * Reverses getCurrentChannelDisplay: "Auto" becomes "0", and 2.4 GHz stores the label as it
     * is. At 40, 80 or 160 MHz, 5 and 6 GHz look the label up as a key in that width's map. A
     * label missing from the map, or an unlisted width, stores "0".
     */
    fun setCurrentChannel(radio: Radio, displayValue: String){
        var channel = displayValue
        if(channel == "Auto"){
            channel = "0"
        }
        var htMode = when(radio){
            Radio.RADIO_24G -> networkRadio24.channelWidth
            Radio.RADIO_5G -> networkRadio5.channelWidth
            // When 6 GHz is selected but missing, the method returns here without changing
            // anything, so networkRadio6!! below only runs on a present radio.
            Radio.RADIO_6G -> networkRadio6?.channelWidth ?: return
        }
        when(radio){
            Radio.RADIO_24G -> networkRadio24.channel = channel
            Radio.RADIO_5G -> {
                val radioSettingMenu = getRadioSettingMenu(Radio.RADIO_5G) as Ht5gChannelOptions
                channel = if(channel != "0" && htMode != "20"){
                    when(htMode){
                        "40" -> {
                            radioSettingMenu.ht40Channels[channel] ?: "0"
                        }
                        "80" -> {
                            radioSettingMenu.ht80Channels[channel] ?: "0"
                        }
                        "160" -> {
                            radioSettingMenu.ht160Channels[channel] ?: "0"
                        }
                        else -> { "0" }
                    }
                }else{
                    channel
                }
                networkRadio5.channel = channel
            }
            Radio.RADIO_6G -> {
                val radioSetting = networkRadio6!!
                val radioSettingMenu = getRadioSettingMenu(Radio.RADIO_6G) as ChannelSettings
                channel = if(channel != "0" && htMode != "20"){
                    when(htMode){
                        "40" -> {
                            radioSettingMenu.ht40Options[channel] ?: "0"
                        }
                        "80" -> {
                            (radioSettingMenu.ht80Options as Map<String, String>)[channel] ?: "0"
                        }
                        "160" -> {
                            radioSettingMenu.ht160Options[channel] ?: "0"
                        }
                        else -> { "0" }
                    }
                }else{
                    channel
                }
                radioSetting.channel = channel
            }
        }
    }

    /**
     * Stores the width with "MHz" removed, so "80 MHz" and "80" both give "80". For 5 and 6 GHz,
     * it then moves the channel to the main channel of its group at the new width, writing it only
     * when it differs.
     */
    fun setCurrentHtMode(radio: Radio, displayValue: String){
        val htMode = displayValue.replace("MHz", "").trim().toString()
        when(radio){
            Radio.RADIO_24G -> networkRadio24.channelWidth = htMode
            Radio.RADIO_5G -> networkRadio5.channelWidth = htMode
            Radio.RADIO_6G -> networkRadio6?.channelWidth = htMode
        }
        // 透過JsonObject(channelGroup)在不同頻寬間切換時對應到對應的頻寬模式主頻道
        if(radio != Radio.RADIO_24G){
            // The branch is chosen by the type of the menu object; 2.4 GHz has already been
            // excluded by the if above.
            getRadioSettingMenu(radio).let { radioSettingMenu ->
                var channel: String
                var channelGroup: JsonObject
                when(radioSettingMenu){
                    is Ht5gChannelOptions -> {
                        channel = networkRadio5.channel
                        channelGroup = radioSettingMenu.channelDb
                        // At 20 MHz, getRealChannel returns the channel unchanged and nothing is
                        // written. A channel with no group entry becomes "0", that is, Auto.
                        channel = getRealChannel(channelGroup, channel, networkRadio5.channelWidth)
                        if(channel == networkRadio5.channel){
                            return
                        }else{
                            networkRadio5.channel = channel
                        }
                    }
                    is ChannelSettings -> {
                        if(networkRadio6 == null){
                            return
                        }
                        val settingChannel = networkRadio6.channel ?: "0"
                        channelGroup = radioSettingMenu.channelGroup
                        // Same re-mapping as the 5 GHz branch, with a null 6 GHz channel treated
                        // as "0".
                        channel = getRealChannel(channelGroup, settingChannel, networkRadio6.channelWidth)
                        if(channel == settingChannel){
                            return
                        }else{
                            networkRadio6.channel = channel
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Updates the PSC flag, then runs the same main-channel lookup as setCurrentHtMode for the
     * current width, writing the channel only if the result differs. Does nothing when there is no
     * 6 GHz radio.
     */
    fun setPSCChannelEnabled(enabled: Boolean) {
        if(networkRadio6 == null){
            return
        }
        networkRadio6.isPscChannelEnabled = enabled
        //Get real channel again if changed
        (getRadioSettingMenu(Radio.RADIO_6G) as ChannelSettings).apply {
            val channel = networkRadio6.channel ?: "0"
            val channelGroup = this.channelGroup
            getRealChannel(channelGroup, channel, networkRadio6.channelWidth).takeIf {
                it != channel
            }?.let {
                networkRadio6.channel = it
            }
        }
    }

    /**
     * Strips "Mbps" and parses the rest, so "5.5 Mbps" stores 5.5. toFloat throws
     * NumberFormatException on text it cannot parse, such as "Auto".
     */
    fun setCurrentMinBitrate(radio: Radio, displayValue: String) {
        val minBitrate = displayValue.replace("Mbps", "").trim().toFloat()
        when(radio){
            Radio.RADIO_24G -> networkRadio24.minBitrate = minBitrate
            Radio.RADIO_5G -> networkRadio5.minBitrate = minBitrate
            Radio.RADIO_6G -> networkRadio6?.minBitrate = minBitrate
        }
    }

    /**
     * "Auto", and any text that does not parse as an integer once "dBm" is removed, store 0, which
     * getCurrentTxPowerDisplay shows as "Auto".
     */
    fun setCurrentTxPower(radio: Radio, displayValue: String) {
        val txPower: Int = if(displayValue != "Auto"){
            displayValue.replace("dBm", "").trim().toString().toIntOrNull() ?: 0
        }else{
            0
        }
        when(radio){
            Radio.RADIO_24G -> networkRadio24.txPower = txPower
            Radio.RADIO_5G -> networkRadio5.txPower = txPower
            Radio.RADIO_6G -> networkRadio6?.txPower = txPower
        }
    }

    /**
     * Index-based variant that stores the fixed value from getTxPowerFromIndex, so index 2 stores
     * 15 and -1 stores 0.
     */
    fun setCurrentTxPower(radio: Radio, selectedIndex: Int) {
        val txPowerFromIndex = getTxPowerFromIndex(selectedIndex)
        when(radio){
            Radio.RADIO_24G -> networkRadio24.txPower = txPowerFromIndex
            Radio.RADIO_5G -> networkRadio5.txPower = txPowerFromIndex
            Radio.RADIO_6G -> networkRadio6?.txPower = txPowerFromIndex
        }
    }

    /**
     * The selected index is stored directly as the limit, so menu index i must stand for a limit
     * of i.
     */
    fun setCurrentClientLimit(radio: Radio, selectedIndex: Int) {
        val clientLimit = selectedIndex
        when(radio){
            Radio.RADIO_24G -> networkRadio24.clientLimit = clientLimit
            Radio.RADIO_5G -> networkRadio5.clientLimit = clientLimit
            Radio.RADIO_6G -> networkRadio6?.clientLimit = clientLimit
        }
    }

    /**
     * Reads channelGroup[channel][key]["main"], where key is "ht40", "ht80" or "ht160". Other
     * widths, including "20", return the channel unchanged before any lookup. A missing member
     * makes get return null, and the chained access then throws, which the catch turns into "0".
     */
    private fun getRealChannel(channelGroup: JsonObject, channel: String, htMode: String): String {
        return try {
            when(htMode){
                "40" -> "ht40"
                "80" -> "ht80"
                "160" -> "ht160"
                else -> { return channel }
            }.let {
                channelGroup.get(channel).asJsonObject.get(it).asJsonObject.asJsonObject.get("main").asString.toString()
            }
        }catch (e: Exception){
            "0"
        }
    }

}
