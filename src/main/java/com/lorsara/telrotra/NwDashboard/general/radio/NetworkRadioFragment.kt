/*
 * Shows and edits the indoor or outdoor radio settings of a network. There is one card each for
 * 2.4G, 5G and 6G, plus mesh, DFS and transmit power controls. onCreateView inflates the layout,
 * checks every required view by ID and wires switches, labels, sliders and tooltip icons to
 * listeners. onViewCreated then observes the activity-wide DashboardViewModel and this fragment's
 * own CountryRadioViewModel: AP data from networkWideAP becomes a RadioSettingUtil and a 6G
 * availability flag, whose observers repaint the cards. Clicks on channel or width rows open a
 * picker, tooltip icons open a note dialog, and pairing start times drive a countdown on the mesh
 * action.
 */
package com.lorsara.telrotra.NwDashboard.general.radio

import app.switches.ui.ActionClickListener
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.channel.Ht20ChannelOptions as Channel24GOptions
import app.channel.Ht5gChannelOptions as Channel5GOptions
import app.channel.ChannelSettings as Channel6GOptions
import app.channel.ChannelSource as ChannelOptions
import app.ssid2.CheckedChangeDispatcher
import app.dashboard.ClickActionDispatcher
import app.dashboard.DispatchingClickListener
import com.google.android.material.slider.Slider
import com.google.gson.JsonParser
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog
import com.lorsara.telrotra.R
import app.ui.radio.ChannelOptionClickListener
import app.ui.radio.DashboardViewModel
import app.ui.radio.Slider24GChangeListener
import app.ui.radio.Slider5GChangeListener
import app.ui.radio.Slider6GChangeListener
import databinding.NetworkRadioBinding
import app.binding.PowerLevelBinding
import app.dialogs.NoteDialog
import app.dialogs.RegularDialog
import app.tensor.ActionDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.listeners.ListenerDispatcher
import my.util.EzmConfigs
import my.util.RadioSettingUtil
import java.util.Date
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda

/**
 * One class serves both tabs; the SettingCategory in its arguments decides which radio list of the
 * AP it reads and which pairing timestamp it follows.
 */
class NetworkRadioFragment : Fragment(), View.OnClickListener {
    /**
     * Stored under the "fragmentType" argument key; INDOOR reads getRadios() and OUTDOOR reads
     * getRadios_outdoor() of the AP.
     */
    enum class SettingCategory {
        INDOOR,
        OUTDOOR
    }

    /**
     * Assigned in onCreateView; reading it earlier throws, and every observer and update method
     * below depends on it being set.
     */
    lateinit var binding: NetworkRadioBinding

    /**
     * Scoped to the host activity, so both category fragments share one instance and see the same
     * admin flag, AP data, change marker and pairing timestamps.
     */
    val dashboardViewModel: DashboardViewModel by activityViewModels()

    /**
     * Scoped to this fragment through ownerProducer, so the indoor and outdoor fragments each get
     * their own instance. requireArguments throws when no arguments are set, and a missing or
     * wrongly typed "fragmentType" value fails the cast.
     */
    val radioViewModel: CountryRadioViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            val category = requireArguments().get("fragmentType") as SettingCategory
            CountryRadioViewModelFactory(
                requireActivity().application,
                category,
                dashboardViewModel
            )
        }
    )

    // The shared dispatchers name the two view models this way.
    val viewModel get() = radioViewModel
    val settingViewModel get() = dashboardViewModel

    @JvmField var channelSheet: RegularDialog? = null
    @JvmField var widthSheet: RegularDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Views are looked up by hand and handed to the NetworkRadioBinding constructor; the
        // inflated root must be a LinearLayoutCompat for the cast further down to succeed.
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_network_radio, container, false)

        // Same failure as a generated view binding when the layout lacks a required view
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Lookups whose result is discarded only check that the view exists, so an incomplete
        // layout fails at once with the same message as for the views that are kept.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_mesh)
            ?: throw missingView(R.id.cl_mesh)
        val clTxpower24 = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_txpower_24)
            ?: throw missingView(R.id.cl_txpower_24)
        val clTxpower5 = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_txpower_5)
            ?: throw missingView(R.id.cl_txpower_5)
        val clTxpower6 = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_txpower_6)
            ?: throw missingView(R.id.cl_txpower_6)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_txpower_enable_24)
            ?: throw missingView(R.id.cl_txpower_enable_24)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_txpower_enable_5)
            ?: throw missingView(R.id.cl_txpower_enable_5)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_txpower_enable_6)
            ?: throw missingView(R.id.cl_txpower_enable_6)
        val cv6g = ViewBindings.findChildViewById<CardView>(view, R.id.cv_6g)
            ?: throw missingView(R.id.cv_6g)
        ViewBindings.findChildViewById<View>(view, R.id.divider_24)
            ?: throw missingView(R.id.divider_24)
        ViewBindings.findChildViewById<View>(view, R.id.divider_5)
            ?: throw missingView(R.id.divider_5)
        ViewBindings.findChildViewById<View>(view, R.id.divider_6)
            ?: throw missingView(R.id.divider_6)
        ViewBindings.findChildViewById<TextView>(view, R.id.exclude_dfs)
            ?: throw missingView(R.id.exclude_dfs)
        val ivChannel24 = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_channel24)
            ?: throw missingView(R.id.iv_channel24)
        val ivChannel5 = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_channel5)
            ?: throw missingView(R.id.iv_channel5)
        val ivChannel6 = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_channel6)
            ?: throw missingView(R.id.iv_channel6)
        val ivChannelWidth24 = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_channel_width24)
            ?: throw missingView(R.id.iv_channel_width24)
        val ivChannelWidth5 = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_channel_width5)
            ?: throw missingView(R.id.iv_channel_width5)
        val ivChannelWidth6 = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_channel_width6)
            ?: throw missingView(R.id.iv_channel_width6)
        val ivMesh = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_mesh)
            ?: throw missingView(R.id.iv_mesh)
        val ivMeshTooltip = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_mesh_tooltip)
            ?: throw missingView(R.id.iv_mesh_tooltip)
        val ivMessagePower24 = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_message_power24)
            ?: throw missingView(R.id.iv_message_power24)
        val ivMessagePower5 = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_message_power5)
            ?: throw missingView(R.id.iv_message_power5)
        val ivMessagePower6 = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_message_power6)
            ?: throw missingView(R.id.iv_message_power6)
        val ivPower24Tooltip = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_power24_tooltip)
            ?: throw missingView(R.id.iv_power24_tooltip)
        val ivPower5Tooltip = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_power5_tooltip)
            ?: throw missingView(R.id.iv_power5_tooltip)
        val ivPower6Tooltip = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_power6_tooltip)
            ?: throw missingView(R.id.iv_power6_tooltip)
        ViewBindings.findChildViewById<ImageView>(view, R.id.iv_recommend)
            ?: throw missingView(R.id.iv_recommend)
        ViewBindings.findChildViewById<ImageView>(view, R.id.iv_recommend5)
            ?: throw missingView(R.id.iv_recommend5)
        ViewBindings.findChildViewById<ImageView>(view, R.id.iv_recommend6)
            ?: throw missingView(R.id.iv_recommend6)
        val ivZeroWaitDfs = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_zero_wait_dfs)
            ?: throw missingView(R.id.iv_zero_wait_dfs)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_content)
            ?: throw missingView(R.id.ll_content)
        val llDetail24g = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_detail_24g)
            ?: throw missingView(R.id.ll_detail_24g)
        val llDetail5g = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_detail_5g)
            ?: throw missingView(R.id.ll_detail_5g)
        val llDetail6g = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_detail_6g)
            ?: throw missingView(R.id.ll_detail_6g)
        // The power-level rows are nested bindings built on the found child views;
        // updateTxPowerWarning later reads their level labels.
        val llPower24 = PowerLevelBinding.bind(
            ViewBindings.findChildViewById<View>(view, R.id.ll_power24)
                ?: throw missingView(R.id.ll_power24)
        )
        val llPower5 = PowerLevelBinding.bind(
            ViewBindings.findChildViewById<View>(view, R.id.ll_power5)
                ?: throw missingView(R.id.ll_power5)
        )
        val llPower6 = PowerLevelBinding.bind(
            ViewBindings.findChildViewById<View>(view, R.id.ll_power6)
                ?: throw missingView(R.id.ll_power6)
        )
        ViewBindings.findChildViewById<TextView>(view, R.id.mesh)
            ?: throw missingView(R.id.mesh)
        ViewBindings.findChildViewById<TextView>(view, R.id.radio24)
            ?: throw missingView(R.id.radio24)
        ViewBindings.findChildViewById<TextView>(view, R.id.radio5)
            ?: throw missingView(R.id.radio5)
        ViewBindings.findChildViewById<TextView>(view, R.id.radio6)
            ?: throw missingView(R.id.radio6)
        val sliderPower24 = ViewBindings.findChildViewById<Slider>(view, R.id.slider_power24)
            ?: throw missingView(R.id.slider_power24)
        val sliderPower5 = ViewBindings.findChildViewById<Slider>(view, R.id.slider_power5)
            ?: throw missingView(R.id.slider_power5)
        val sliderPower6 = ViewBindings.findChildViewById<Slider>(view, R.id.slider_power6)
            ?: throw missingView(R.id.slider_power6)
        ViewBindings.findChildViewById<ScrollView>(view, R.id.sv)
            ?: throw missingView(R.id.sv)
        val sw24 = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.sw_24)
            ?: throw missingView(R.id.sw_24)
        val sw5 = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.sw_5)
            ?: throw missingView(R.id.sw_5)
        val sw6 = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.sw_6)
            ?: throw missingView(R.id.sw_6)
        val swExcludeDfs = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.sw_exclude_dfs)
            ?: throw missingView(R.id.sw_exclude_dfs)
        val swTxpowerEnable24 = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.sw_txpower_enable_24)
            ?: throw missingView(R.id.sw_txpower_enable_24)
        val swTxpowerEnable5 = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.sw_txpower_enable_5)
            ?: throw missingView(R.id.sw_txpower_enable_5)
        val swTxpowerEnable6 = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.sw_txpower_enable_6)
            ?: throw missingView(R.id.sw_txpower_enable_6)
        val swZeroWaitDfs = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.sw_zero_wait_dfs)
            ?: throw missingView(R.id.sw_zero_wait_dfs)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_24g)
            ?: throw missingView(R.id.tv_24g)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_5g)
            ?: throw missingView(R.id.tv_5g)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_6g)
            ?: throw missingView(R.id.tv_6g)
        val tvChannel24 = ViewBindings.findChildViewById<TextView>(view, R.id.tv_channel24)
            ?: throw missingView(R.id.tv_channel24)
        val tvChannel5 = ViewBindings.findChildViewById<TextView>(view, R.id.tv_channel5)
            ?: throw missingView(R.id.tv_channel5)
        val tvChannel6 = ViewBindings.findChildViewById<TextView>(view, R.id.tv_channel6)
            ?: throw missingView(R.id.tv_channel6)
        val tvChannelWidth24 = ViewBindings.findChildViewById<TextView>(view, R.id.tv_channel_width24)
            ?: throw missingView(R.id.tv_channel_width24)
        val tvChannelWidth5 = ViewBindings.findChildViewById<TextView>(view, R.id.tv_channel_width5)
            ?: throw missingView(R.id.tv_channel_width5)
        val tvChannelWidth6 = ViewBindings.findChildViewById<TextView>(view, R.id.tv_channel_width6)
            ?: throw missingView(R.id.tv_channel_width6)
        val tvMesh = ViewBindings.findChildViewById<TextView>(view, R.id.tv_mesh)
            ?: throw missingView(R.id.tv_mesh)
        val tvMeshAction = ViewBindings.findChildViewById<TextView>(view, R.id.tv_mesh_action)
            ?: throw missingView(R.id.tv_mesh_action)
        val tvMessagePower24 = ViewBindings.findChildViewById<TextView>(view, R.id.tv_message_power24)
            ?: throw missingView(R.id.tv_message_power24)
        val tvMessagePower5 = ViewBindings.findChildViewById<TextView>(view, R.id.tv_message_power5)
            ?: throw missingView(R.id.tv_message_power5)
        val tvMessagePower6 = ViewBindings.findChildViewById<TextView>(view, R.id.tv_message_power6)
            ?: throw missingView(R.id.tv_message_power6)
        ViewBindings.findChildViewById<TextView>(view, R.id.tx_power_24)
            ?: throw missingView(R.id.tx_power_24)
        ViewBindings.findChildViewById<TextView>(view, R.id.tx_power_5)
            ?: throw missingView(R.id.tx_power_5)
        ViewBindings.findChildViewById<TextView>(view, R.id.tx_power_6)
            ?: throw missingView(R.id.tx_power_6)
        ViewBindings.findChildViewById<TextView>(view, R.id.txpower_enable_24)
            ?: throw missingView(R.id.txpower_enable_24)
        ViewBindings.findChildViewById<TextView>(view, R.id.txpower_enable_5)
            ?: throw missingView(R.id.txpower_enable_5)
        ViewBindings.findChildViewById<TextView>(view, R.id.txpower_enable_6)
            ?: throw missingView(R.id.txpower_enable_6)
        ViewBindings.findChildViewById<TextView>(view, R.id.zero_wait_dfs)
            ?: throw missingView(R.id.zero_wait_dfs)

        // Arguments are positional, so their order has to follow the NetworkRadioBinding
        // constructor; swapping two views of the same type would still compile but wire the wrong
        // views.
        binding = NetworkRadioBinding(
            view as LinearLayoutCompat,
            clTxpower24,
            clTxpower5,
            clTxpower6,
            cv6g,
            ivChannel24,
            ivChannel5,
            ivChannel6,
            ivChannelWidth24,
            ivChannelWidth5,
            ivChannelWidth6,
            ivMesh,
            ivMeshTooltip,
            ivMessagePower24,
            ivMessagePower5,
            ivMessagePower6,
            ivPower24Tooltip,
            ivPower5Tooltip,
            ivPower6Tooltip,
            ivZeroWaitDfs,
            llDetail24g,
            llDetail5g,
            llDetail6g,
            llPower24,
            llPower5,
            llPower6,
            sliderPower24,
            sliderPower5,
            sliderPower6,
            sw24,
            sw5,
            sw6,
            swExcludeDfs,
            swTxpowerEnable24,
            swTxpowerEnable5,
            swTxpowerEnable6,
            swZeroWaitDfs,
            tvChannel24,
            tvChannel5,
            tvChannel6,
            tvChannelWidth24,
            tvChannelWidth5,
            tvChannelWidth6,
            tvMesh,
            tvMeshAction,
            tvMessagePower24,
            tvMessagePower5,
            tvMessagePower6
        )

        // Android calls checked-change listeners on programmatic isChecked changes too, so the
        // observers that set these five switches from data also reach this listener.
        val switchListener = CheckedChangeDispatcher(13, this)
        binding.sw24.setOnCheckedChangeListener(switchListener)
        binding.sw5.setOnCheckedChangeListener(switchListener)
        binding.sw6.setOnCheckedChangeListener(switchListener)
        binding.swExcludeDfs.setOnCheckedChangeListener(switchListener)
        binding.swZeroWaitDfs.setOnCheckedChangeListener(switchListener)

        // Channel and width rows go to onClick, which tells them apart by view ID; a label and its
        // arrow icon behave the same.
        binding.tvChannel24.setOnClickListener(this)
        binding.ivChannel24.setOnClickListener(this)
        binding.tvChannel5.setOnClickListener(this)
        binding.ivChannel5.setOnClickListener(this)
        binding.tvChannel6.setOnClickListener(this)

        binding.ivChannel6.setOnClickListener(this)
        binding.tvChannelWidth24.setOnClickListener(this)
        binding.ivChannelWidth24.setOnClickListener(this)
        binding.tvChannelWidth5.setOnClickListener(this)
        binding.ivChannelWidth5.setOnClickListener(this)
        binding.tvChannelWidth6.setOnClickListener(this)
        binding.ivChannelWidth6.setOnClickListener(this)
        binding.sliderPower24.addOnChangeListener(Slider24GChangeListener(this))
        binding.sliderPower5.addOnChangeListener(Slider5GChangeListener(this))
        binding.sliderPower6.addOnChangeListener(Slider6GChangeListener(this))
        // These formatters set the text shown in each slider's value bubble while it is dragged.
        binding.sliderPower24.setLabelFormatter(ActionDispatcher(13, this))
        binding.sliderPower5.setLabelFormatter(ActionDispatcher(12, this))
        binding.sliderPower6.setLabelFormatter(ActionDispatcher(16, this))

        // Tooltip icons also go to onClick; they map to no band, so they fall past the picker
        // branch to the note dialog.
        binding.ivPower24Tooltip.setOnClickListener(this)
        binding.ivPower5Tooltip.setOnClickListener(this)
        binding.ivPower6Tooltip.setOnClickListener(this)

        // The mesh label and icon share one listener, while the mesh action text, which also shows
        // the pairing countdown, has its own.
        val meshClickDispatcher = DispatchingClickListener(22, this)
        binding.tvMesh.setOnClickListener(meshClickDispatcher)
        binding.ivMesh.setOnClickListener(meshClickDispatcher)

        binding.tvMeshAction.setOnClickListener(ClickActionDispatcher(23, this))
        binding.ivMeshTooltip.setOnClickListener(this)

        // The transmit-power switches get click rather than checked-change callbacks, so
        // updateTxPowerWarning can set isChecked from data without triggering them.
        val txPowerSwitchListener = ActionClickListener(27, this)
        binding.swTxpowerEnable24.setOnClickListener(txPowerSwitchListener)
        binding.swTxpowerEnable5.setOnClickListener(txPowerSwitchListener)
        binding.swTxpowerEnable6.setOnClickListener(txPowerSwitchListener)

        binding.ivZeroWaitDfs.setOnClickListener(this)

        return binding.root
    }

    companion object {
        /**
         * Used as a visibility value: 0 equals View.VISIBLE, so a band's detail panel shows
         * whenever its switch is on.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed;
     * LiveData also delivers the latest value on registration, so a recreated view is repainted at
     * once.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Admin rights gate the mesh icon, the mesh action and the 2.4G and 5G cards; 6G is gated
        // in the radioSetting observer, which combines this flag with radio6Available.
        dashboardViewModel.isNetworkAdmin.observe(viewLifecycleOwner) { isAdmin ->
            binding.ivMesh.visibility = if (isAdmin) View.VISIBLE else View.GONE
            binding.tvMeshAction.isEnabled = isAdmin
            updateTwoFourGhzControls(this, isAdmin)
            updateFiveGhzControls(this, isAdmin)
        }

        // Rebuilds this fragment's radio state each time the shared AP changes.
        dashboardViewModel.networkWideAP.observe(viewLifecycleOwner) { updatedAp ->
            val viewModel = radioViewModel
            val newData = updatedAp.deepCopy()
            viewModel.apData.postValue(newData)

            // The category picks which radio list of the AP this fragment works on.
            val radios = if (viewModel.category == SettingCategory.INDOOR) {
                newData.getRadios()
            } else {
                newData.getRadios_outdoor()
            }
            // Both 2.4G and 5G radios are required: if either is missing the observer stops here,
            // after apData was posted but before has6GData, the settings or 6G availability are
            // updated. A missing 6G radio is allowed and stays null.
            val radio24Info = radios.firstOrNull { it.type == "2_4G" } ?: return@observe
            val radio5Info = radios.firstOrNull { it.type == "5G" } ?: return@observe
            val radio6Info = radios.firstOrNull { it.type == "6G" }
            viewModel.has6GData.value = radio6Info != null

            // Channel options are rebuilt from the country code on every AP update; 5G also
            // depends on indoor use and the 5G radio's green mode, and 5G and 6G read their
            // channel groups from JSON assets each time.
            val channel24 = Channel24GOptions(viewModel.countryCode())
            val isGreenMode: Boolean = radio5Info.isGreenMode
            val isIndoor = viewModel.category == SettingCategory.INDOOR
            val channelGroup = JsonParser.parseString(viewModel.loadAssetText("channelGroup.json")).asJsonObject
            val channel5 = Channel5GOptions(isIndoor, isGreenMode, viewModel.countryCode(), channelGroup)
            val isIndoor6 = viewModel.category == SettingCategory.INDOOR
            val channelGroup6 = JsonParser.parseString(viewModel.loadAssetText("channelGroup6G.json")).asJsonObject
            val channel6 = Channel6GOptions(isIndoor6, viewModel.countryCode(), channelGroup6)
            val channelOptions = listOf<ChannelOptions>(channel24, channel5, channel6)
            // radioSettingData is posted and reaches its observer on a later main-thread pass,
            // while radio6AvailableData is set directly and reaches its observer during this call,
            // so 6G availability is painted before the new settings arrive.
            viewModel.radioSettingData.postValue(
                RadioSettingUtil(radio24Info, radio5Info, radio6Info, channelOptions)
            )
            // 6G is only offered when its current width has channels to choose from
            viewModel.radio6AvailableData.value =
                channel6.channelsFor(radio6Info?.channelWidth ?: "20").isNotEmpty()
        }

        // The 6G card shows only when the AP has a 6G radio and the build config supports 6G;
        // while hidden, its controls are still updated by the other observers.
        radioViewModel.has6G.observe(viewLifecycleOwner) { has6G ->
            val isVisible = has6G && EzmConfigs.network_support6G
            binding.cv6g.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        // Sets the 6G switch from availability first; the radioSetting observer later overwrites
        // it with the radio's own enable flag once the posted settings arrive.
        radioViewModel.radio6Available.observe(viewLifecycleOwner) { isEnabled ->
            binding.sw6.isChecked = isEnabled
            updateSixGhzControls(this, isEnabled)
        }

        // Repaints all three band cards and the mesh row from one RadioSettingUtil. Each switch is
        // set before its update method runs, because those methods read the switch to decide
        // whether the card's controls are usable.
        radioViewModel.radioSetting.observe(viewLifecycleOwner) { settings ->
            val radio24Settings = settings.getNetworkRadio24()
            binding.sw24.isChecked = radio24Settings.isEnable
            binding.tvChannel24.text = settings.getCurrentChannelDisplay(RadioSettingUtil.Radio.RADIO_24G)
            binding.tvChannelWidth24.text =
                settings.getCurrentHtModeDisplay(RadioSettingUtil.Radio.RADIO_24G) + " MHz"

            // A null power leaves slider and warning untouched; -1 keeps the slider at its old
            // position but still runs updateTxPowerWarning, which hides the slider row.
            val power24Value = settings.getCurrentTxPower(RadioSettingUtil.Radio.RADIO_24G)
            if (power24Value != null) {
                if (power24Value != -1) binding.sliderPower24.value = power24Value.toFloat()
                updateTxPowerWarning(this, RadioSettingUtil.Radio.RADIO_24G, power24Value)
            }
            updateTwoFourGhzControls(this, dashboardViewModel.isNetworkAdmin.value ?: false)

            val radio5Settings = settings.getNetworkRadio5()
            binding.sw5.isChecked = radio5Settings.isEnable
            binding.tvChannel5.text = settings.getCurrentChannelDisplay(RadioSettingUtil.Radio.RADIO_5G)
            binding.tvChannelWidth5.text =
                settings.getCurrentHtModeDisplay(RadioSettingUtil.Radio.RADIO_5G) + " MHz"

            val power5Value = settings.getCurrentTxPower(RadioSettingUtil.Radio.RADIO_5G)
            if (power5Value != null) {
                if (power5Value != -1) binding.sliderPower5.value = power5Value.toFloat()
                updateTxPowerWarning(this, RadioSettingUtil.Radio.RADIO_5G, power5Value)
            }
            updateFiveGhzControls(this, dashboardViewModel.isNetworkAdmin.value ?: false)

            // Missing DFS flags are shown as off.
            binding.swExcludeDfs.isChecked = radio5Settings.isExcludeDFS() ?: false
            binding.swZeroWaitDfs.isChecked = radio5Settings.isZeroWaitDFSEnabled() ?: false

            // Without 6G settings the 6G controls are disabled and its labels and slider keep
            // their previous content.
            val network6Settings = settings.getNetworkRadio6()
            if (network6Settings != null) {
                binding.tvChannel6.text = settings.getCurrentChannelDisplay(RadioSettingUtil.Radio.RADIO_6G)

                // Unlike the other bands, the 6G width text gets no " MHz" appended here, and
                // falls back to "20 MHz" when there is no current width or no width menu.
                var width6 = settings.getCurrentHtModeDisplay(RadioSettingUtil.Radio.RADIO_6G)
                if (width6.isEmpty() || settings.getHtModeMenu(RadioSettingUtil.Radio.RADIO_6G)
                        .isEmpty()
                ) {
                    width6 = "20 MHz"
                }
                binding.tvChannelWidth6.text = width6

                val power6Value = settings.getCurrentTxPower(RadioSettingUtil.Radio.RADIO_6G)
                if (power6Value != null) {
                    if (power6Value != -1) binding.sliderPower6.value = power6Value.toFloat()
                    updateTxPowerWarning(this, RadioSettingUtil.Radio.RADIO_6G, power6Value)
                }

                binding.sw6.isChecked = network6Settings.isEnable
                // 6G controls need both availability and admin rights; a null value of either
                // counts as false.
                val enableSixGhz = (radioViewModel.radio6Available.value ?: false) &&
                        (dashboardViewModel.isNetworkAdmin.value ?: false)
                updateSixGhzControls(this, enableSixGhz)
            } else {
                updateSixGhzControls(this, false)
            }

            // The first band with mesh enabled wins, checked 2.4G, then 5G, then 6G; for example
            // mesh on both 5G and 6G shows "5G".
            val meshBand = if (settings.getNetworkRadio24().is_mesh_enable() == true) {
                "2.4G"
            } else if (settings.getNetworkRadio5().is_mesh_enable() == true) {
                "5G"
            } else if (settings.getNetworkRadio6()?.is_mesh_enable() == true) {
                "6G"
            } else {
                "Off"
            }
            binding.tvMesh.text = meshBand

            // The action shows only when a band was found above and the AP's radio list for this
            // category also has a mesh-enabled radio; a null AP hides it.
            val ap = dashboardViewModel.networkWideAP.value
            val radios = when (radioViewModel.category) {
                SettingCategory.INDOOR -> ap?.getRadios()
                SettingCategory.OUTDOOR -> ap?.getRadios_outdoor()
            }
            val meshRadio = radios?.firstOrNull { it.is_mesh_enable() == true }
            binding.tvMeshAction.visibility =
                if (meshRadio == null || meshBand == "Off") View.GONE else View.VISIBLE
        }

        // Each fragment reacts only to the pairing start of its own category. The window is 480
        // seconds: a start 30,500 ms ago gives 480 - 30 = 450 seconds left, shown as 07:30.
        dashboardViewModel.outdoorPairingStart.observe(viewLifecycleOwner) { lastTimestamp ->
            if (radioViewModel.category == SettingCategory.OUTDOOR) {
                val nowTimestamp = Date().time
                val remainingSeconds = 480 - ((nowTimestamp - lastTimestamp) / 1000).toInt()
                startPairingCountdown(this, remainingSeconds)
            }
        }

        dashboardViewModel.indoorPairingStart.observe(viewLifecycleOwner) { lastTimestamp ->
            if (radioViewModel.category == SettingCategory.INDOOR) {
                val nowTimestamp = Date().time
                val remainingSeconds = 480 - ((nowTimestamp - lastTimestamp) / 1000).toInt()
                startPairingCountdown(this, remainingSeconds)
            }
        }

        // Each value delivered here goes through the same range check, so a value outside 0..480
        // restores the auto-pairing label.
        radioViewModel.pairingCountdown.observe(viewLifecycleOwner) { countdownValue ->
            startPairingCountdown(this, countdownValue)
        }
    }

    /**
     * The 5G switch itself follows isEnabled, while channel, width, slider and DFS controls need
     * isEnabled and the switch on. For example with isEnabled true and sw5 off, the switch can be
     * toggled but everything else is greyed out and the detail panel is hidden.
     */
    fun updateFiveGhzControls(fragment: NetworkRadioFragment, isEnabled: Boolean) {
        val isSwitchOn = fragment.binding.sw5.isChecked
        val effectiveCardState = isEnabled && isSwitchOn

        fragment.binding.sw5.isEnabled = isEnabled
        fragment.binding.tvChannel5.isEnabled = effectiveCardState
        fragment.binding.ivChannel5.isEnabled = effectiveCardState
        fragment.binding.tvChannelWidth5.isEnabled = effectiveCardState
        fragment.binding.ivChannelWidth5.isEnabled = effectiveCardState

        fragment.binding.sliderPower5.isEnabled = effectiveCardState
        fragment.binding.sliderPower5.alpha = if (effectiveCardState) 1.0f else 0.5f

        // Excluding DFS channels only applies while the 5G channel is chosen automatically
        fragment.binding.swExcludeDfs.isEnabled =
            effectiveCardState && (fragment.radioViewModel.radioSetting.value?.isAutoChannel(
                RadioSettingUtil.Radio.RADIO_5G
            ) ?: false)
        fragment.binding.swZeroWaitDfs.isEnabled = effectiveCardState

        val textColor = if (effectiveCardState) R.color.textColorPrimary else R.color.textColorSecondary
        val spinnerVisibility = if (effectiveCardState) View.VISIBLE else View.GONE

        ContextCompat.getColor(fragment.requireContext(), textColor).let {
            fragment.binding.tvChannel5.setTextColor(it)
            fragment.binding.tvChannelWidth5.setTextColor(it)
        }

        // Detail visibility follows the switch alone, so an enabled radio's details stay visible
        // to a non-admin, just greyed and without the dropdown arrows.
        fragment.binding.llDetail5g.visibility = if (fragment.binding.sw5.isChecked) DEFAULT_VALUE else View.GONE
        fragment.binding.ivChannel5.visibility = spinnerVisibility
        fragment.binding.ivChannelWidth5.visibility = spinnerVisibility
    }

    /**
     * Same rules as updateFiveGhzControls for the 6G card, without the DFS switches.
     */
    fun updateSixGhzControls(fragment: NetworkRadioFragment, isEnabled: Boolean) {
        val isSwitchOn = fragment.binding.sw6.isChecked
        val effectiveCardState = isEnabled && isSwitchOn

        fragment.binding.sw6.isEnabled = isEnabled
        fragment.binding.tvChannel6.isEnabled = effectiveCardState
        fragment.binding.ivChannel6.isEnabled = effectiveCardState
        fragment.binding.tvChannelWidth6.isEnabled = effectiveCardState
        fragment.binding.ivChannelWidth6.isEnabled = effectiveCardState

        fragment.binding.sliderPower6.isEnabled = effectiveCardState
        fragment.binding.sliderPower6.alpha = if (effectiveCardState) 1.0f else 0.5f

        val textColor = if (effectiveCardState) R.color.textColorPrimary else R.color.textColorSecondary
        val spinnerVisibility = if (effectiveCardState) View.VISIBLE else View.GONE

        ContextCompat.getColor(fragment.requireContext(), textColor).let {
            fragment.binding.tvChannel6.setTextColor(it)
            fragment.binding.tvChannelWidth6.setTextColor(it)
        }

        fragment.binding.llDetail6g.visibility = if (fragment.binding.sw6.isChecked) DEFAULT_VALUE else View.GONE
        fragment.binding.ivChannel6.visibility = spinnerVisibility
        fragment.binding.ivChannelWidth6.visibility = spinnerVisibility
    }

    /**
     * Same rules for the 2.4G card; isModuleOnline plays the role of isEnabled, and the observers
     * above pass the admin flag.
     */
    fun updateTwoFourGhzControls(fragment: NetworkRadioFragment, isModuleOnline: Boolean) {
        val isSwitchOn = fragment.binding.sw24.isChecked
        val effectiveCardState = isModuleOnline && isSwitchOn

        fragment.binding.sw24.isEnabled = isModuleOnline
        fragment.binding.tvChannel24.isEnabled = effectiveCardState
        fragment.binding.ivChannel24.isEnabled = effectiveCardState
        fragment.binding.tvChannelWidth24.isEnabled = effectiveCardState
        fragment.binding.ivChannelWidth24.isEnabled = effectiveCardState

        fragment.binding.sliderPower24.isEnabled = effectiveCardState
        fragment.binding.sliderPower24.alpha = if (effectiveCardState) 1.0f else 0.5f

        val textColor = if (effectiveCardState) R.color.textColorPrimary else R.color.textColorSecondary
        val spinnerVisibility = if (effectiveCardState) View.VISIBLE else View.GONE

        ContextCompat.getColor(fragment.requireContext(), textColor).let {
            fragment.binding.tvChannel24.setTextColor(it)
            fragment.binding.tvChannelWidth24.setTextColor(it)
        }

        fragment.binding.llDetail24g.visibility = if (fragment.binding.sw24.isChecked) DEFAULT_VALUE else View.GONE
        fragment.binding.ivChannel24.visibility = spinnerVisibility
        fragment.binding.ivChannelWidth24.visibility = spinnerVisibility
    }

    /**
     * Shows the pairing countdown on the mesh action and starts at most one tick loop per view
     * model. Values in 0..480 disable the action and show minutes and seconds, e.g. 75 gives
     * "01:15" after the Duration label; any other value, such as -1 or a start older than 480
     * seconds, re-enables it with the auto-pairing text.
     */
    fun startPairingCountdown(fragment: NetworkRadioFragment, timerValue: Int) {
        if (timerValue in 0..480) {
            fragment.binding.tvMeshAction.isEnabled = false
            val minutes = timerValue / 60
            val seconds = timerValue % 60
            val timeText = fragment.getString(R.string.Duration) + ": " +
                            (if (minutes < 10) "0$minutes" else "$minutes") + ":" +
                            (if (seconds < 10) "0$seconds" else "$seconds")
            fragment.binding.tvMeshAction.text = timeText

            val viewModel = fragment.radioViewModel
            // Only one countdown runs at a time; later updates just refresh the label
            if (!viewModel.isCountingDown) {
                // Any earlier job is cancelled before a new one starts, and the start value is
                // posted before the loop so observers see it at once.
                viewModel.countdownJob?.cancel()
                viewModel.pairingCountdownData.postValue(timerValue)
                viewModel.isCountingDown = true
                // Runs in viewModelScope on Dispatchers.Default, so it outlives this view, reaches
                // the main thread only through postValue, and is cancelled when the view model is
                // cleared.
                viewModel.countdownJob = viewModel.viewModelScope.launch(Dispatchers.Default) {
                    var remaining = timerValue
                    // Posts one value per second down to -1: starting from 2 it posts 1, 0 and -1,
                    // and that last value falls outside 0..480.
                    while (remaining >= 0) {
                        delay(1000)
                        remaining--
                        viewModel.pairingCountdownData.postValue(remaining)
                    }
                    // Cleared when the loop ends, which lets the next in-range value start a new
                    // countdown.
                    viewModel.isCountingDown = false
                }
            }
        } else {
            fragment.binding.tvMeshAction.isEnabled = true
            fragment.binding.tvMeshAction.text =
                fragment.getString(R.string.dashboard_network_wide_setting_radio_auto_pairing)
        }
    }

    /**
     * Maps a slider index through the current settings and appends the dBm string; without
     * settings, or when the mapping gives null, the text starts with "null".
     */
    fun formatTxPower(power: Int): String {
        val dBmValue =
            radioViewModel.radioSetting.value?.getTxPowerFromIndex(power)?.toString()
                ?: "null"
        return "$dBmValue${getString(R.string.dBm)}"
    }

    /**
     * Stores a new power index for one band and marks the screen as changed; it does nothing when
     * enabled is false or no settings are loaded. The same settings object is then passed back
     * through updateRadioSetting.
     */
    fun applyTxPower(enabled: Boolean, radio: RadioSettingUtil.Radio, value: Int) {
        if (!enabled) return

        val settings =
            radioViewModel.radioSetting.value ?: return

        settings.setCurrentTxPower(radio, value)

        radioViewModel.updateRadioSetting(settings)
        dashboardViewModel.markSettingChanged()
    }

    /**
     * Syncs a band's auto switch, slider row, level labels and warning with a power index. 0 (Low)
     * and 1 (Medium) give the low/medium warning, 3 (Very high) and 4 (Max) the high/max warning,
     * and any other value, including 2 and -1, bolds High with no warning.
     */
    fun updateTxPowerWarning(fragment: NetworkRadioFragment, radio: RadioSettingUtil.Radio, powerIndex: Int) {
        val warningMessageTv: TextView
        val warningIcon: ImageView
        val powerLevelBinding: PowerLevelBinding
        val powerSliderLayout: View
        val accessPowerSwitch: SwitchCompat

        // Any radio other than 2.4G and 5G maps to the 6G views.
        when (radio) {
            RadioSettingUtil.Radio.RADIO_24G -> {
                warningMessageTv = fragment.binding.tvMessagePower24
                warningIcon = fragment.binding.ivMessagePower24
                powerLevelBinding = fragment.binding.llPower24
                powerSliderLayout = fragment.binding.clTxpower24
                accessPowerSwitch = fragment.binding.swTxpowerEnable24
            }

            RadioSettingUtil.Radio.RADIO_5G -> {
                warningMessageTv = fragment.binding.tvMessagePower5
                warningIcon = fragment.binding.ivMessagePower5
                powerLevelBinding = fragment.binding.llPower5
                powerSliderLayout = fragment.binding.clTxpower5
                accessPowerSwitch = fragment.binding.swTxpowerEnable5
            }

            else -> {
                warningMessageTv = fragment.binding.tvMessagePower6
                warningIcon = fragment.binding.ivMessagePower6
                powerLevelBinding = fragment.binding.llPower6
                powerSliderLayout = fragment.binding.clTxpower6
                accessPowerSwitch = fragment.binding.swTxpowerEnable6
            }
        }

        // -1 stands for automatic transmit power
        val isAutoPower = powerIndex == -1
        accessPowerSwitch.isChecked = isAutoPower
        // Auto power hides the slider row; a manual index shows it.
        powerSliderLayout.visibility = if (isAutoPower) View.GONE else View.VISIBLE

        (powerLevelBinding.tvLow as TextView).setTypeface(Typeface.DEFAULT)
        (powerLevelBinding.tvMedium as TextView).setTypeface(Typeface.DEFAULT)
        powerLevelBinding.tvHigh.setTypeface(Typeface.DEFAULT)
        (powerLevelBinding.tvVeryHigh as TextView).setTypeface(Typeface.DEFAULT)
        (powerLevelBinding.tvMax as TextView).setTypeface(Typeface.DEFAULT)

        // All labels were reset to regular just above, so exactly one label ends up bold.
        val message = when (powerIndex) {
            0 -> {
                (powerLevelBinding.tvLow as TextView).setTypeface(Typeface.DEFAULT_BOLD)
                fragment.getString(R.string.Low_Medium_Warn)
            }

            1 -> {
                (powerLevelBinding.tvMedium as TextView).setTypeface(Typeface.DEFAULT_BOLD)
                fragment.getString(R.string.Low_Medium_Warn)
            }

            4 -> {
                (powerLevelBinding.tvMax as TextView).setTypeface(Typeface.DEFAULT_BOLD)
                fragment.getString(R.string.Very_High_Max_Warn)
            }

            3 -> {
                (powerLevelBinding.tvVeryHigh as TextView).setTypeface(Typeface.DEFAULT_BOLD)
                fragment.getString(R.string.Very_High_Max_Warn)
            }

            else -> {
                powerLevelBinding.tvHigh.setTypeface(Typeface.DEFAULT_BOLD)
                ""
            }
        }
        // An empty message means no warning: the old text is left in place, and text and icon go
        // INVISIBLE rather than GONE, so the row keeps its height.
        val isVisible = message.isNotEmpty()

        if (isVisible) warningMessageTv.text = message
        warningMessageTv.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        warningIcon.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Handles every click listener set to this fragment: channel and width rows open a picker and
     * tooltip icons open a note dialog. Nothing happens until radio settings are loaded, tooltips
     * included.
     */
    override fun onClick(view: View) {
        val networkRadioSettings =
            radioViewModel.radioSetting.value ?: return

        var radio: RadioSettingUtil.Radio? = null
        // The band comes from the view ID; tooltip icons leave it null.
        when (view.id) {
            R.id.iv_channel24, R.id.iv_channel_width24, R.id.tv_channel24, R.id.tv_channel_width24 -> {
                radio = RadioSettingUtil.Radio.RADIO_24G
            }

            R.id.iv_channel5, R.id.iv_channel_width5, R.id.tv_channel5, R.id.tv_channel_width5 -> {
                radio = RadioSettingUtil.Radio.RADIO_5G
            }

            R.id.iv_channel6, R.id.iv_channel_width6, R.id.tv_channel6, R.id.tv_channel_width6 -> {
                radio = RadioSettingUtil.Radio.RADIO_6G
            }
        }

        // Channel rows offer the band's channel menu and width rows its width menu; with no band
        // the list is empty.
        val options: Array<String> = radio?.let {
            when (view.id) {
                R.id.iv_channel24, R.id.iv_channel5, R.id.iv_channel6,
                R.id.tv_channel24, R.id.tv_channel5, R.id.tv_channel6 -> {
                    networkRadioSettings.getChannelMenu(it)
                }

                R.id.iv_channel_width24, R.id.iv_channel_width5, R.id.iv_channel_width6,
                R.id.tv_channel_width24, R.id.tv_channel_width5, R.id.tv_channel_width6 -> {
                    networkRadioSettings.getHtModeMenu(it)
                }
                else -> {
                    arrayOf()
                }
            } ?: arrayOf()
        } ?: arrayOf()

        // The label's current text is passed to the picker as the entry to show as selected.
        var selectedValue = ""
        when (view.id) {
            R.id.iv_channel24, R.id.tv_channel24 -> {
                selectedValue = binding.tvChannel24.text.toString()
            }

            R.id.iv_channel5, R.id.tv_channel5 -> {
                selectedValue = binding.tvChannel5.text.toString()
            }

            R.id.iv_channel6, R.id.tv_channel6 -> {
                selectedValue = binding.tvChannel6.text.toString()
            }

            R.id.iv_channel_width24, R.id.tv_channel_width24 -> {
                selectedValue = binding.tvChannelWidth24.text.toString()
            }

            R.id.iv_channel_width5, R.id.tv_channel_width5 -> {
                selectedValue = binding.tvChannelWidth5.text.toString()
            }

            R.id.iv_channel_width6, R.id.tv_channel_width6 -> {
                selectedValue = binding.tvChannelWidth6.text.toString()
            }
        }

        var headerText = ""
        when (view.id) {
            R.id.iv_channel24,
            R.id.iv_channel5,
            R.id.iv_channel6,
            R.id.tv_channel24,
            R.id.tv_channel5,
            R.id.tv_channel6 -> {
                headerText = getString(R.string.Channel_Selection)
            }

            R.id.iv_channel_width24,
            R.id.iv_channel_width5,
            R.id.iv_channel_width6,
            R.id.tv_channel_width24,
            R.id.tv_channel_width5,
            R.id.tv_channel_width6 -> {
                headerText = getString(R.string.Channel_Width)
            }
        }

        // An empty menu skips the picker; an arrow icon then reaches the tooltip branch, matches
        // no ID there and returns, while a text label does nothing.
        if (radio != null && options.isNotEmpty()) {
            // The listener gets the same settings object, band and options, so the chosen entry is
            // tied to this band.
            val listener = ChannelOptionClickListener(view, networkRadioSettings, radio, options, this)
            PickerDialog(
                requireContext(),
                listener,
                headerText,
                options
            ).showWithSelection(selectedValue)
            return
        }

        // Only ImageViews reach tooltips; the three power tooltips share one title and message.
        if (view is ImageView) {
            val titleRes: Int
            val messageRes: Int

            when (view.id) {
                R.id.iv_power24_tooltip,
                R.id.iv_power5_tooltip,
                R.id.iv_power6_tooltip -> {
                    titleRes = R.string.transmitPower
                    messageRes = R.string.TxPowerInfo
                }

                R.id.iv_mesh_tooltip -> {
                    titleRes = R.string.Mesh

                    messageRes = R.string.MeshInfo
                }

                R.id.iv_zero_wait_dfs -> {
                    titleRes = R.string.ZeroWaiteDFS

                    messageRes = R.string.tooltip_zero_wait_dfs_fit
                }

                else -> return
            }

            val tooltipMessage =
                requireContext().getString(messageRes)

            NoteDialog(
                requireContext(),
                getString(titleRes),
                tooltipMessage,
                getString(R.string.Close),
                16
            ).show()
        }

    }

    /**
     * Yields the default creation extras when the owner provides them, otherwise
     * CreationExtras.Empty, so the result is never null.
     */
    class CreationExtrasResolver(private val owner: Lazy<*>) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
        
        override fun invoke(): CreationExtras {
            val extras = (owner.value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            return extras ?: CreationExtras.Empty
        }
        
    }
    /**
     * Reads the store from the lazily resolved owner; the cast fails if that value is not a
     * ViewModelStoreOwner.
     */
    class OwnerViewModelStoreGetter(private val owner: Lazy<*>) : Lambda<Any?>(0), Function0<Any?> {
        
        override fun invoke(): Any? {
            return (owner.value as ViewModelStoreOwner).viewModelStore
        }
        
    }
    /**
     * Casts whatever the FragmentGetter returns, so the fragment itself serves as the store owner.
     */
    class ViewModelStoreSupplier(getter: FragmentGetter) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
        private val getter: Function0<Any?> = getter
        
        override fun invoke(): ViewModelStoreOwner {
            return getter.invoke() as ViewModelStoreOwner
        }
    }
    class FragmentGetter(private val owner: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
        
        override fun invoke(): Fragment {
            return owner
        }
        
    }
    /**
     * This getter and the two below resolve through requireActivity, so they throw if called while
     * the fragment is not attached to an activity.
     */
    class ActivityViewModelFactoryGetter(private val owner: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
        
        override fun invoke(): ViewModelProvider.Factory {
            return owner.requireActivity().defaultViewModelProviderFactory
        }
        
    }
    class ActivityCreationExtrasGetter(private val owner: Fragment) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
        
        override fun invoke(): CreationExtras {
            return owner.requireActivity().defaultViewModelCreationExtras
        }
        
    }
    class ActivityViewModelStoreGetter(private val owner: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
        
        override fun invoke(): ViewModelStore {
            return owner.requireActivity().viewModelStore
        }
        
    }
    /**
     * Adapts a function to an Observer; equals and hashCode follow the wrapped function, so two
     * adapters around the same function compare equal.
     */
    class FragmentChangeObserver(private val function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && this.function == other.getFunctionDelegate()
        }

        override fun getFunctionDelegate(): Function<*> {
            return this.function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        /**
         * Passes every change straight to the wrapped function.
         */
        override fun onChanged(it: Any?) {
            function.invoke(it)
        }

    }


}
