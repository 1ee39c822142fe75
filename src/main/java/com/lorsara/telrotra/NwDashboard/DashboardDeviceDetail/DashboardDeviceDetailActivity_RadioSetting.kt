/*
 * Shows and edits the 2.4, 5 and 6 GHz radio settings of one network device. onCreate reads the
 * device and network radio lists and flags from the intent extras, picks a country entry from a
 * bundled asset, and hands everything to a RadioSettingHandler. That handler then holds the radio
 * state that every later step reads: bindRadioValues copies its values into the widgets and
 * updateViewStates dims or enables them. Taps on a value open a PickerDialog filled from the
 * handler's menus, and a listener object built around this activity handles the pick. onStop
 * clears pending work only when the activity is finishing.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import app.listeners.ListenerDispatcher
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp
import menus.Channel5MenuClickListener
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import base.BaseActivity
import app.tensor.ActionDispatcher
import my.data.CountryRadioSetting
import my.util.EzmAsyncTask
import my.util.EzmTimezone
import my.util.EzmUtils
import my.util.RadioSettingHandler
import app.signup.ClickRouter
import on.RadioSettingViewModelParams
import app.telrotra.ui.CheckedChangeListener
import app.ssid2.CheckedChangeDispatcher
import app.util.ClickHandler
import app.binding.RadioSettingBinding2
import app.client.Channel6PickListener
import app.client.RadioChannelPickListener
import app.client.RadioCheckListener
import app.client.RadioPowerWidthPickListener
import app.client.SettingToggleListener
import app.client.SettingsViewModel
import app.client.SwitchToggleListener
import app.callbacks.HtMode24MenuClickListener
import com.google.gson.reflect.TypeToken

/**
 * The activity is its own click listener for the eighteen channel, power and width views.
 * Switches, override checkboxes, back and save are wired to separate listener objects built with
 * an integer and this activity.
 */
class DashboardDeviceDetailActivity_RadioSetting : BaseActivity(), android.view.View.OnClickListener {
    /**
     * Set in onCreate from EzmUtils.getNetworkIDInfo(), not from the PARAMS_ORG_ID extra.
     */
    @JvmField var orgId: String? = null
    @JvmField var hvId: String? = null
    @JvmField var networkId: String? = null
    @JvmField var deviceId: String? = null
    var model: String? = null
    /**
     * Assigned only inside onCreate's try block. If an earlier step throws, it stays
     * uninitialized, and any later read of it fails.
     */
    lateinit var mRadioSettingHandler: RadioSettingHandler
    /**
     * Cancelled in onStop if it has not finished by the time the activity finishes.
     */
    @JvmField var asyncTask: EzmAsyncTask<*>? = null

    lateinit var binding: RadioSettingBinding2
    /**
     * Each array holds the six channel, power and width views of one band, so updateViewStates can
     * dim and enable them together.
     */
    lateinit var radio24ViewArray: Array<View>
    lateinit var radio5ViewArray: Array<View>
    lateinit var radio6ViewArray: Array<View>

    /**
     * Starts true and becomes false only when extras exist and PARAMS_IS_ADMIN is true. With no
     * extras at all, the controls stay locked.
     */
    var isReadOnly = true
    var isIndoor = true
    var isMeshEnabled = true
    /**
     * Regulatory codes from the dfsSupportEtsi extra after normalization. They are passed to both
     * the country setting and the handler.
     */
    val dfsSupportEtsiList = ArrayList<String>()

    // View model built lazily from the intent extras
    private val viewModel: SettingsViewModel by viewModels {
        // Missing string extras become empty strings and missing boolean extras become true,
        // matching the defaults onCreate uses.
        val orgIdExtra = intent.getStringExtra("PARAMS_ORG_ID") ?: ""
        val hvIdExtra = intent.getStringExtra("PARAMS_HV_ID") ?: ""
        val networkIdExtra = intent.getStringExtra("PARAMS_NETWORK_ID") ?: ""
        val isAdmin = intent.getBooleanExtra("PARAMS_IS_ADMIN", true)
        val deviceIdExtra = intent.getStringExtra("PARAMS_DEVICE_ID") ?: ""
        val modelExtra = intent.getStringExtra("model") ?: ""
        val isIndoorExtra = intent.getBooleanExtra("is_indoor", true)
        val isMeshEnableExtra = intent.getBooleanExtra("is_mesh_enable", true)
        val txPowerLimit = intent.getSerializableExtra("max_tx_power_limit") as NetworkDeviceAp.RadioItem?
        RadioSettingViewModelParams(
            application,
            orgIdExtra,
            hvIdExtra,
            networkIdExtra,
            deviceIdExtra,
            modelExtra,
            isIndoorExtra,
            isMeshEnableExtra,
            txPowerLimit,
            isAdmin
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RadioSettingBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, true)

        // Arrays must be built before updateViewStates runs, because it iterates them to set alpha
        // and enabled state.
        radio24ViewArray = arrayOf(
            binding.tvChannel24,
            binding.ivChannel24,
            binding.tvPower24,
            binding.ivPower24,
            binding.tvChannelWidth24,
            binding.ivChannelWidth24,
        )
        radio5ViewArray = arrayOf(
            binding.tvChannel5,
            binding.ivChannel5,
            binding.tvPower5,
            binding.ivPower5,
            binding.tvChannelWidth5,
            binding.ivChannelWidth5,
        )
        radio6ViewArray = arrayOf(
            binding.tvChannel6,
            binding.ivChannel6,
            binding.tvPower6,
            binding.ivPower6,
            binding.tvChannelWidth6,
            binding.ivChannelWidth6,
        )

        // The integer passed to each listener is its own argument. This activity does not
        // interpret it.
        binding.clBack.setOnClickListener(ClickHandler(17, this))
        binding.tvSave.setOnClickListener(ClickRouter(19, this))
        binding.sw24.setOnCheckedChangeListener(RadioCheckListener(this, 0))
        binding.cbOverride24.setOnCheckedChangeListener(SettingToggleListener(0, this))
        binding.sw5.setOnCheckedChangeListener(CheckedChangeListener(1, this))
        binding.cbOverride5.setOnCheckedChangeListener(SwitchToggleListener(0, this))
        binding.sw6.setOnCheckedChangeListener(CheckedChangeDispatcher(1, this))
        binding.cbOverride6.setOnCheckedChangeListener(RadioCheckListener(this, 1))

        // Text and arrow views of the same setting share one case in onClick, so either one opens
        // the same picker.
        binding.tvChannel24.setOnClickListener(this)
        binding.ivChannel24.setOnClickListener(this)
        binding.tvChannel5.setOnClickListener(this)
        binding.ivChannel5.setOnClickListener(this)
        binding.tvChannel6.setOnClickListener(this)
        binding.ivChannel6.setOnClickListener(this)
        binding.tvPower24.setOnClickListener(this)
        binding.ivPower24.setOnClickListener(this)
        binding.tvPower5.setOnClickListener(this)
        binding.ivPower5.setOnClickListener(this)
        binding.tvPower6.setOnClickListener(this)
        binding.ivPower6.setOnClickListener(this)
        binding.tvChannelWidth24.setOnClickListener(this)
        binding.ivChannelWidth24.setOnClickListener(this)
        binding.tvChannelWidth5.setOnClickListener(this)
        binding.ivChannelWidth5.setOnClickListener(this)
        binding.tvChannelWidth6.setOnClickListener(this)
        binding.ivChannelWidth6.setOnClickListener(this)


        // The 2.4 and 5 GHz objects are non-null defaults carrying only their type string. If the
        // extras hold no entry for a band, the handler still gets an object for it.
        var networkDevice24RadioInfo = NetworkDeviceAp.NetworkDeviceRadioInfo("2_4G")
        var networkDevice5RadioInfo = NetworkDeviceAp.NetworkDeviceRadioInfo(
            "5G"
        )
        var networkDevice6RadioInfo: NetworkDeviceAp.NetworkDeviceRadioInfo? = null
        var device24RadioInfo = NetworkDeviceAp.DeviceRadioInfo("2_4G")
        var device5RadioInfo = NetworkDeviceAp.DeviceRadioInfo("5G")
        // Unlike the 2.4 and 5 GHz defaults, 6 GHz network and device info stay null unless
        // network_radios and device_radios hold a "6G" entry.
        var device6RadioInfo: NetworkDeviceAp.DeviceRadioInfo? = null
        // This local shadows the activity's intent property with the extras Bundle. It is null
        // when the activity was started without extras.
        val intent = intent.extras
        var countrySetting: CountryRadioSetting? = null

        try {
            if (intent != null) {
                // Reads the stored network info rather than an extra, so orgId does not depend on
                // this intent.
                orgId = EzmUtils.getNetworkIDInfo().orgId
                hvId = intent.getString("PARAMS_HV_ID", "")
                networkId = intent.getString("PARAMS_NETWORK_ID", "")
                deviceId = intent.getString("PARAMS_DEVICE_ID", "")
                // A missing PARAMS_IS_ADMIN counts as admin, so isReadOnly becomes false.
                isReadOnly = !intent.getBoolean("PARAMS_IS_ADMIN", true)
                model = intent.getString("model", "")
                isIndoor = intent.getBoolean("is_indoor", true)
                isMeshEnabled = intent.getBoolean("is_mesh_enable", true)
                // Only the exact lowercase "eu" becomes "ETSI". Any other code is uppercased, so
                // "fcc" becomes "FCC" and "EU" stays "EU".
                val list = intent.getStringArrayList("dfsSupportEtsi")?.map {
                    if (it == "eu") "ETSI" else it.uppercase()
                } ?: emptyList()
                dfsSupportEtsiList.addAll(list)

                // Must follow the addAll above and the networkId assignment. loadCountrySetting
                // reads networkId to find the country and passes dfsSupportEtsiList to init.
                countrySetting = loadCountrySetting()

                val deviceRadioList = intent.getSerializable("device_radios")
                // Any non-List value is ignored. Each item is cast unchecked, so an item of
                // another type throws, the outer catch swallows it, and the rest of setup is
                // skipped.
                if (deviceRadioList is List<*>) {
                    for (item in deviceRadioList) {
                        val radioInfo = item as NetworkDeviceAp.DeviceRadioInfo
                        // A later entry of the same type replaces an earlier one. Types other than
                        // the three listed are dropped.
                        when (radioInfo.type) {
                            "2_4G" -> {
                                device24RadioInfo = radioInfo
                            }

                            "5G" -> {
                                device5RadioInfo = radioInfo
                            }

                            "6G" -> {
                                device6RadioInfo = radioInfo
                            }

                            else -> {}
                        }
                    }
                }

                // Parsed the same way as device_radios, filling the network-level info per band.
                val networkDeviceRadioList =
                    intent.getSerializable("network_radios")
                if (networkDeviceRadioList is List<*>) {
                    for (item in networkDeviceRadioList) {
                        val radioInfo = item as NetworkDeviceAp.NetworkDeviceRadioInfo
                        when (radioInfo.type) {
                            "2_4G" -> {
                                networkDevice24RadioInfo = radioInfo
                            }

                            "5G" -> {
                                networkDevice5RadioInfo = radioInfo
                            }

                            "6G" -> {
                                networkDevice6RadioInfo = radioInfo
                            }

                            else -> {}
                        }
                    }
                }
            }

            // Runs before the handler exists. bindRadioValues later re-applies the switch enabled
            // state with !isReadOnly, so the lock holds.
            if (isReadOnly) {
                lockRadioControls()
            }

            // If the asset can't be read, readAssetText returns an empty string. Parsing that does
            // not yield an object, so asJsonObject throws and the catch below ends setup.
            val channelGroup =
                JsonParser.parseString(readAssetText("channelGroup.json")).asJsonObject
            mRadioSettingHandler = RadioSettingHandler(
                this,
                model,
                isIndoor,
                dfsSupportEtsiList,
                networkDevice24RadioInfo,
                networkDevice5RadioInfo,
                networkDevice6RadioInfo,
                device24RadioInfo,
                device5RadioInfo,
                device6RadioInfo,
                countrySetting,
                channelGroup
            )

            // The power limit is optional. The handler is told about it only when the extra is
            // present.
            if (intent != null && intent.get("max_tx_power_limit") != null) {
                mRadioSettingHandler.setTxPowerLimit(intent.get("max_tx_power_limit") as NetworkDeviceAp.RadioItem)
            }
            // Widget values are bound before view states are applied. updateViewStates then sets
            // alpha and enabled state on views that already show their values.
            bindRadioValues()
            updateViewStates()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * A Gson extension that turns the handler's radio for a band into a JSON tree. When the radio
     * or its PSC flag is null, the is_psc_channel_enable key is removed from the tree.
     */
    @Suppress("SameParameterValue")
    fun Gson.serializeRadio(type: EzmUtils.RadioType): JsonElement {
        val radioInfo = mRadioSettingHandler.getRadio(type)
        val json = toJsonTree(radioInfo)
        if (radioInfo?.isPscChannelEnabled == null) {
            json.asJsonObject.remove("is_psc_channel_enable")
        }
        return json
    }

    /**
     * Disables only the per-band switches and override checkboxes. The value views are disabled
     * separately by updateViewStates.
     */
    fun lockRadioControls() {
        binding.sw24.isEnabled = false
        binding.cbOverride24.isEnabled = false
        binding.sw5.isEnabled = false
        binding.cbOverride5.isEnabled = false
        binding.sw6.isEnabled = false
        binding.cbOverride6.isEnabled = false
    }

    /**
     * A band's value views are enabled only when that band's radio is on, its override is set and
     * the screen is editable. Alpha is 0.5 only for an editable band whose radio is off. Example:
     * 5 GHz off while editable gives isRadio5Full false, alpha 0.5, disabled. The same band
     * read-only gives alpha 1 but still disabled.
     */
    fun updateViewStates() {
        val isRadio24Full = mRadioSettingHandler.isRadio24Enabled && !isReadOnly
        val radio24Alpha = if (isRadio24Full || isReadOnly) 1f else 0.5f
        for (view in radio24ViewArray){
            view.alpha = radio24Alpha
            view.isEnabled = mRadioSettingHandler.isOverrideRadio24 && isRadio24Full
        }
        val isRadio5Full = mRadioSettingHandler.isRadio5Enabled && !isReadOnly
        val radio5Alpha = if (isRadio5Full || isReadOnly) 1f else 0.5f
        for (view in radio5ViewArray){
            view.alpha = radio5Alpha
            view.isEnabled = mRadioSettingHandler.isOverrideRadio5 && isRadio5Full
        }
        // 6 GHz also requires isSupport6g, so on hardware without 6 GHz its views are never
        // enabled.
        val isRadio6Full = mRadioSettingHandler.isSupport6g && mRadioSettingHandler.isRadio6Enabled && !isReadOnly
        val radio6Alpha = if (isRadio6Full || isReadOnly) 1f else 0.5f
        for (view in radio6ViewArray){
            view.alpha = radio6Alpha
            view.isEnabled = mRadioSettingHandler.isSupport6g && mRadioSettingHandler.isOverrideRadio6 && isRadio6Full
        }


        // Runs after the loops so that it overrides them. For any band with mesh enabled, the
        // channel views are dimmed and disabled even if override would enable them, while power
        // and width keep the loop's state.
        if (isMeshEnabled && !isReadOnly) {
            if (mRadioSettingHandler.isRadioMesh24Enabled) {
                binding.tvChannel24.alpha = 0.5f
                binding.ivChannel24.alpha = 0.5f
                binding.tvChannel24.isEnabled = false
                binding.ivChannel24.isEnabled = false
            }

            if (mRadioSettingHandler.isRadioMesh5Enabled) {
                binding.tvChannel5.alpha = 0.5f
                binding.ivChannel5.alpha = 0.5f
                binding.tvChannel5.isEnabled = false
                binding.ivChannel5.isEnabled = false
            }

            if (mRadioSettingHandler.isRadioMesh6Enabled) {
                binding.tvChannel6.alpha = 0.5f
                binding.ivChannel6.alpha = 0.5f
                binding.tvChannel6.isEnabled = false
                binding.ivChannel6.isEnabled = false
            }
        }
        // Arrow icons show only for overridden bands on an editable screen. The text views stay
        // visible either way.
        binding.ivChannel24.visibility = if (mRadioSettingHandler.isOverrideRadio24 && !isReadOnly) android.view.View.VISIBLE else android.view.View.GONE
        binding.ivPower24.visibility = if (mRadioSettingHandler.isOverrideRadio24 && !isReadOnly) android.view.View.VISIBLE else android.view.View.GONE
        binding.ivChannelWidth24.visibility = if (mRadioSettingHandler.isOverrideRadio24 && !isReadOnly) android.view.View.VISIBLE else android.view.View.GONE
        binding.ivChannel5.visibility = if (mRadioSettingHandler.isOverrideRadio5 && !isReadOnly) android.view.View.VISIBLE else android.view.View.GONE
        binding.ivPower5.visibility = if (mRadioSettingHandler.isOverrideRadio5 && !isReadOnly) android.view.View.VISIBLE else android.view.View.GONE
        binding.ivChannelWidth5.visibility = if (mRadioSettingHandler.isOverrideRadio5 && !isReadOnly) android.view.View.VISIBLE else android.view.View.GONE
        binding.ivChannel6.visibility = if (mRadioSettingHandler.isOverrideRadio6 && !isReadOnly) android.view.View.VISIBLE else android.view.View.GONE
        binding.ivPower6.visibility = if (mRadioSettingHandler.isOverrideRadio6 && !isReadOnly) android.view.View.VISIBLE else android.view.View.GONE
        binding.ivChannelWidth6.visibility = if (mRadioSettingHandler.isOverrideRadio6 && !isReadOnly) android.view.View.VISIBLE else android.view.View.GONE
    }

    /**
     * Opens a PickerDialog over items with currentValue preselected. The picked value goes to
     * listener, not back to the caller.
     */
    fun showSelectionDialog(
        currentValue: String,
        items: Array<String>,
        listener: PickerDialog.OnValuePickedListener,
    ) {
        val pickerDialog = PickerDialog(this, listener, items)
        pickerDialog.showWithSelection(currentValue)
    }

    /**
     * While loading, FLAG_NOT_TOUCHABLE makes the window ignore touches, so no picker or switch
     * can start during the work. Hiding uses INVISIBLE, which keeps the overlay's layout space,
     * and clears the flag again.
     */
    fun setLoading(visibility: Boolean) {
        if (visibility) {
            binding.clLoading.visibility = android.view.View.VISIBLE
            // Block touches while loading
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            binding.clLoading.visibility = android.view.View.INVISIBLE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Each case uses the view's current text as the preselected value and asks the handler for
     * that setting's menu.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_channel24, R.id.iv_channel24 -> {
                showSelectionDialog(binding.tvChannel24.text.toString(), mRadioSettingHandler.getChannel24Menu(), RadioChannelPickListener(this, 0))
            }

            R.id.tv_channel5, R.id.iv_channel5 -> {
                // The 5 GHz channel menu depends on the width currently shown. The width and the
                // computed items are also handed to the listener so it can resolve the pick
                // against the same list.
                val bandwidth = binding.tvChannelWidth5.text.toString()
                val items = mRadioSettingHandler.getChannel5Menu(bandwidth)
                showSelectionDialog(
                    binding.tvChannel5.text.toString(),
                    items,
                    Channel5MenuClickListener(2, this, items, bandwidth)
                )
            }

            R.id.tv_channel6, R.id.iv_channel6 -> {
                // Same pattern as 5 GHz: the 6 GHz channel menu and its listener both use the
                // width text shown at the moment of the tap.
                val bandwidth = binding.tvChannelWidth6.text.toString()
                val items = mRadioSettingHandler.getChannel6Menu(bandwidth)
                showSelectionDialog(
                    binding.tvChannel6.text.toString(), items,
                    Channel6PickListener(this, items, bandwidth)
                )
            }

            R.id.tv_channel_width24, R.id.iv_channel_width24 -> {
                showSelectionDialog(binding.tvChannelWidth24.text.toString(), mRadioSettingHandler.getHtMode24Menu(), HtMode24MenuClickListener(7, this))
            }

            R.id.tv_channel_width5, R.id.iv_channel_width5 -> {
                showSelectionDialog(binding.tvChannelWidth5.text.toString(), mRadioSettingHandler.getHtMode5Menu(), ActionDispatcher(9, this))
            }

            R.id.tv_channel_width6, R.id.iv_channel_width6 -> {
                showSelectionDialog(binding.tvChannelWidth6.text.toString(), mRadioSettingHandler.getHtMode6Menu(), RadioPowerWidthPickListener(this, 1))
            }

            R.id.tv_power24, R.id.iv_power24 -> {
                showSelectionDialog(binding.tvPower24.text.toString(), mRadioSettingHandler.getTxPower24Menu(), RadioPowerWidthPickListener(this, 0))
            }

            R.id.tv_power5, R.id.iv_power5 -> {
                showSelectionDialog(binding.tvPower5.text.toString(), mRadioSettingHandler.getTxPower5Menu(), ListenerDispatcher(8, this))
            }

            R.id.tv_power6, R.id.iv_power6 -> {
                showSelectionDialog(binding.tvPower6.text.toString(), mRadioSettingHandler.getTxPower6Menu(), RadioChannelPickListener(this, 1))
            }
        }
    }

    /**
     * Cleanup runs only when the activity is finishing, not on an ordinary stop such as going to
     * the background. An unfinished, uncancelled task is cancelled and the field is cleared.
     */
    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            if (asyncTask != null) {
                if (!asyncTask!!.isFinished) {
                    if (asyncTask == null || !asyncTask!!.isCanceled) {
                        asyncTask!!.cancel()
                    }
                }
                asyncTask = null
            }
            // mainHandler lives in the companion object. Passing null removes every callback and
            // message posted to it, including those posted by other instances.
            mainHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Reads countryInfo.json and finds the network's country. It maps the country to an
     * abbreviation through EzmTimezone and returns the first entry whose abbreviation matches,
     * after init with the DFS codes. It returns null when no entry matches or the JSON fails to
     * parse.
     */
    fun loadCountrySetting(): CountryRadioSetting? {
        val countryXml: String = readAssetText("countryInfo.json")
        val type = object : TypeToken<List<CountryRadioSetting>>() {}.type
        try {
            val country = EzmUtils.getNetworkIDInfo(networkId).country
            val timeZone = EzmTimezone.getAbbreviationByCountry(baseContext, country)
            // An empty or malformed asset string surfaces here. Only JsonParseException is caught;
            // other exceptions propagate to onCreate's catch.
            val settings = Gson().fromJson<List<CountryRadioSetting>>(countryXml, type)
            for (setting in settings) {
                if (setting.abbreviation == timeZone) {
                    return setting.init(dfsSupportEtsiList.toSet())
                }
            }
        } catch (e: com.google.gson.JsonParseException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Lines are appended without separators, so the result is the whole asset joined on one line.
     * That is enough for the JSON assets read here.
     */
    fun readAssetText(name: String): String {
        val text = StringBuilder()
        var br: BufferedReader? = null
        try {
            br = BufferedReader(InputStreamReader(assets.open(name)))
            // Starting with an empty string lets the loop append once before the first readLine
            // without a special case. The final null ends the loop and is not appended.
            var line: String? = ""
            while (line != null) {
                text.append(line)
                line = br.readLine()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                br?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return text.toString()
    }

    /**
     * Copies the handler's state into the widgets. Each band's switch is enabled only when its
     * override box is checked and the screen is editable.
     */
    @SuppressLint("SetTextI18n")
    fun bindRadioValues() {
        binding.cbOverride24.isChecked = mRadioSettingHandler.isOverrideRadio24
        binding.sw24.isEnabled = binding.cbOverride24.isChecked && !isReadOnly
        binding.sw24.isChecked = mRadioSettingHandler.isRadio24Enabled
        binding.tvChannel24.text = mRadioSettingHandler.getChannel24()
        binding.tvPower24.text = mRadioSettingHandler.getTxPower24()
        binding.tvChannelWidth24.text = mRadioSettingHandler.getChannelWidth24()

        binding.cbOverride5.isChecked = mRadioSettingHandler.isOverrideRadio5
        binding.sw5.isEnabled = binding.cbOverride5.isChecked && !isReadOnly
        binding.sw5.isChecked = mRadioSettingHandler.isRadio5Enabled
        binding.tvPower5.text = mRadioSettingHandler.getTxPower5()
        binding.tvChannelWidth5.text = mRadioSettingHandler.getChannelWidth5()
        // The 5 GHz channel is looked up after the width text is set, because getChannel5 takes
        // that width as input.
        binding.tvChannel5.text = mRadioSettingHandler.getChannel5(binding.tvChannelWidth5.text.toString())

        // The whole 6 GHz card is hidden on hardware without 6 GHz. Its checkboxes are still set,
        // but its texts are filled only when 6 GHz is supported.
        binding.cv6g.visibility = if (mRadioSettingHandler.isSupport6g) android.view.View.VISIBLE else android.view.View.GONE
        binding.cbOverride6.isEnabled = mRadioSettingHandler.isSupport6g && !isReadOnly
        binding.cbOverride6.isChecked = mRadioSettingHandler.isOverrideRadio6
        binding.sw6.isEnabled = binding.cbOverride6.isChecked && !isReadOnly
        binding.sw6.isChecked = mRadioSettingHandler.isRadio6Enabled
        if (mRadioSettingHandler.isSupport6g) {
            binding.tvPower6.text = mRadioSettingHandler.getTxPower6()
            binding.tvChannelWidth6.text = mRadioSettingHandler.getChannelWidth6()
            binding.tvChannel6.text = mRadioSettingHandler.getChannel6(binding.tvChannelWidth6.text.toString())
        }
    }

    companion object {
        /**
         * A single Handler shared by every instance of this activity. The no-argument constructor
         * binds it to the looper of the thread that first initializes the companion object.
         */
        @JvmField val mainHandler = Handler()
    }
}
