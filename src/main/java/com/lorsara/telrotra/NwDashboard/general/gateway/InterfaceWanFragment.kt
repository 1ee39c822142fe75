/*
 * Shows and edits the WAN interface settings of a gateway. onCreateView looks up each required
 * child view by ID, throwing with the resource name when one is missing, and packs the views into
 * InterfaceWanBinding. It then wires click listeners, text watchers and LiveData observers. Model
 * data reaches the views through bindWanDetail, setConnectionTypeVisibility and
 * setDnsTypeVisibility, and returns through per-field WAN watchers that write into viewModel.wan1
 * or wan2 only while their field has focus. Saving runs through saveChanges, which asks for
 * confirmation first whenever viewModel.pendingSave is set. The host activity must implement
 * OnInterfaceEvent, since the view model factory and onCreateView both cast to it.
 */
package com.lorsara.telrotra.NwDashboard.general.gateway

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.NetworkWideGatewayWan
import com.lorsara.util.ezmcloud.model.Wan
import app.binding.InterfaceWanBinding
import app.binding.WanDetailBinding
import app.dialogs.NoteDialog
import app.dialogs.RegularDialog
import app.gateway.events.DdnsCustomIdAltWatcher
import app.gateway.events.DdnsCustomIdWatcher
import app.gateway.events.DdnsCustomOptionWatcher
import app.gateway.events.DdnsHostnameWatcher
import app.gateway.events.DdnsPasswordWatcher
import app.gateway.events.DdnsUsernameWatcher
import app.gateway.events.DnsTypeSelectedListener
import app.gateway.events.InterfaceWanDataListener
import app.gateway.events.InterfaceWanViewModel
import app.gateway.events.InterfaceWanVisibilityListener
import app.gateway.events.UiCallbacks
import app.gateway.events.WanConnectionTypeSelectedListener
import app.gateway.events.WanCustomUrlWatcher
import app.gateway.events.WanDetailClickListener
import app.gateway.events.WanIdleTimeoutWatcher
import app.gateway.events.WanInvalidValueHandler
import app.gateway.events.WanPinCodeWatcher
import app.gateway.events.WanPolicyClickListener
import app.gateway.events.WanPolicyToggleListener
import app.gateway.events.WanSelectClickListener
import app.gateway.events.WanStateUpdater
import app.gateway.events.WanTypeClickListener
import app.gateway.events.WanViewVisibilityAction
import my.util.EzmUtils
import my.util.EzmUtils.DdnsProvider
import my.util.EzmUtils.DdnsType
import my.util.EzmUtils.GatewayConnectionType
import my.util.EzmUtils.GatewayDnsType
import my.view.CustomEditText
import app.gateway.factory.GatewayViewModelFactory
import app.gateway.factory.ViewModelKind

class InterfaceWanFragment : Fragment(), UiCallbacks {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    // region Properties
    lateinit var binding: InterfaceWanBinding
    /**
     * Created lazily on first access, through a factory that takes the getNetworkId, getHvId and
     * getOrgId values from the host activity. The cast to OnInterfaceEvent throws
     * ClassCastException if the host does not implement it.
     */
    val viewModel: InterfaceWanViewModel by viewModels(
        factoryProducer = {
            GatewayViewModelFactory(
                ViewModelKind.Wan,
                requireActivity().application,
                (requireActivity() as OnInterfaceEvent).getNetworkId(),
                (requireActivity() as OnInterfaceEvent).getHvId(),
                (requireActivity() as OnInterfaceEvent).getOrgId(),
            )
        }
    )
    /**
     * Holds the picker opened last; each show...Picker call replaces it.
     */
    @JvmField var optionDialog: PickerDialog? = null
    /**
     * Assigned only in saveChanges when a save is pending; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var warningDialog: RegularDialog

    // endregion
    // region Override Methods
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the container attaches the view itself.
        val root = inflater.inflate(R.layout.fragment_interface_wan, container, false)
        // a required child view that is missing fails with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Every lookup below either yields a view or throws through missingView, so the binding
        // never holds a null. Lookups whose result is dropped, such as ll_content, sv and the
        // plain title texts, still run so that a layout lacking them also fails here.
        val clDualWanPreference = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.cl_dual_wan_preference)
            ?: missingView(R.id.cl_dual_wan_preference)
        val clLoading = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.cl_loading)
            ?: missingView(R.id.cl_loading)
        val etAdditionOption = ViewBindings.findChildViewById<CustomEditText>(root, R.id.et_addition_option)
            ?: missingView(R.id.et_addition_option)
        val etDdnsPassword = ViewBindings.findChildViewById<CustomEditText>(root, R.id.et_ddns_password)
            ?: missingView(R.id.et_ddns_password)
        val etDdnsUsername = ViewBindings.findChildViewById<CustomEditText>(root, R.id.et_ddns_username)
            ?: missingView(R.id.et_ddns_username)
        val etHostname = ViewBindings.findChildViewById<CustomEditText>(root, R.id.et_hostname)
            ?: missingView(R.id.et_hostname)
        val etIdleTimeout = ViewBindings.findChildViewById<CustomEditText>(root, R.id.et_idle_timeout)
            ?: missingView(R.id.et_idle_timeout)
        val etResource = ViewBindings.findChildViewById<CustomEditText>(root, R.id.et_resource)
            ?: missingView(R.id.et_resource)
        val etSimPin = ViewBindings.findChildViewById<CustomEditText>(root, R.id.et_sim_pin)
            ?: missingView(R.id.et_sim_pin)
        val etUpdateUrl = ViewBindings.findChildViewById<CustomEditText>(root, R.id.et_update_url)
            ?: missingView(R.id.et_update_url)
        val etZone = ViewBindings.findChildViewById<CustomEditText>(root, R.id.et_zone)
            ?: missingView(R.id.et_zone)
        val ivDdnsProvider = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_ddns_provider)
            ?: missingView(R.id.iv_ddns_provider)
        val ivDdnsType = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_ddns_type)
            ?: missingView(R.id.iv_ddns_type)
        val ivLoadPolicyInfo = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_load_policy_info)
            ?: missingView(R.id.iv_load_policy_info)
        val layoutWan1Detail = ViewBindings.findChildViewById<View>(root, R.id.layout_wan1_detail)
            ?: missingView(R.id.layout_wan1_detail)
        // Both WAN sections bind the same included layout, so one WanDetailBinding class serves
        // each.
        val wan1DetailBinding = WanDetailBinding.bind(layoutWan1Detail)
        val layoutWan2Detail = ViewBindings.findChildViewById<View>(root, R.id.layout_wan2_detail)
            ?: missingView(R.id.layout_wan2_detail)
        val wan2DetailBinding = WanDetailBinding.bind(layoutWan2Detail)
        val llAdditionOption = ViewBindings.findChildViewById<LinearLayout>(root, R.id.ll_addition_option)
            ?: missingView(R.id.ll_addition_option)
        val llCellularDetail = ViewBindings.findChildViewById<LinearLayout>(root, R.id.ll_cellular_detail)
            ?: missingView(R.id.ll_cellular_detail)
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.ll_content)
            ?: missingView(R.id.ll_content)
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.ll_ddns)
            ?: missingView(R.id.ll_ddns)
        val llDdnsDetail = ViewBindings.findChildViewById<LinearLayout>(root, R.id.ll_ddns_detail)
            ?: missingView(R.id.ll_ddns_detail)
        val llProviderType = ViewBindings.findChildViewById<LinearLayout>(root, R.id.ll_provider_type)
            ?: missingView(R.id.ll_provider_type)
        val llResource = ViewBindings.findChildViewById<LinearLayout>(root, R.id.ll_resource)
            ?: missingView(R.id.ll_resource)
        val llUpdateUrl = ViewBindings.findChildViewById<LinearLayout>(root, R.id.ll_update_url)
            ?: missingView(R.id.ll_update_url)
        val llZone = ViewBindings.findChildViewById<LinearLayout>(root, R.id.ll_zone)
            ?: missingView(R.id.ll_zone)
        val rbFailover = ViewBindings.findChildViewById<RadioButton>(root, R.id.rb_failover)
            ?: missingView(R.id.rb_failover)
        val rbLoadBalance = ViewBindings.findChildViewById<RadioButton>(root, R.id.rb_load_balance)
            ?: missingView(R.id.rb_load_balance)
        val rbPrimaryWan1 = ViewBindings.findChildViewById<RadioButton>(root, R.id.rb_primary_wan1)
            ?: missingView(R.id.rb_primary_wan1)
        val rbPrimaryWan2 = ViewBindings.findChildViewById<RadioButton>(root, R.id.rb_primary_wan2)
            ?: missingView(R.id.rb_primary_wan2)
        ViewBindings.findChildViewById<NestedScrollView>(root, R.id.sv)
            ?: missingView(R.id.sv)
        val swCellular = ViewBindings.findChildViewById<SwitchCompat>(root, R.id.sw_cellular)
            ?: missingView(R.id.sw_cellular)
        val swDdns = ViewBindings.findChildViewById<SwitchCompat>(root, R.id.sw_ddns)
            ?: missingView(R.id.sw_ddns)
        val swDialDemand = ViewBindings.findChildViewById<SwitchCompat>(root, R.id.sw_dial_demand)
            ?: missingView(R.id.sw_dial_demand)
        val tvDdnsProvider = ViewBindings.findChildViewById<TextView>(root, R.id.tv_ddns_provider)
            ?: missingView(R.id.tv_ddns_provider)
        val tvDdnsType = ViewBindings.findChildViewById<TextView>(root, R.id.tv_ddns_type)
            ?: missingView(R.id.tv_ddns_type)
        ViewBindings.findChildViewById<TextView>(root, R.id.tv_dual_wan_title)
            ?: missingView(R.id.tv_dual_wan_title)
        ViewBindings.findChildViewById<TextView>(root, R.id.tv_idle_unit)
            ?: missingView(R.id.tv_idle_unit)
        ViewBindings.findChildViewById<TextView>(root, R.id.tv_idletimeout)
            ?: missingView(R.id.tv_idletimeout)
        ViewBindings.findChildViewById<TextView>(root, R.id.tv_load_policy)
            ?: missingView(R.id.tv_load_policy)
        ViewBindings.findChildViewById<TextView>(root, R.id.tv_primary_wan)
            ?: missingView(R.id.tv_primary_wan)
        val tvWan1Icon = ViewBindings.findChildViewById<TextView>(root, R.id.tv_wan1_icon)
            ?: missingView(R.id.tv_wan1_icon)
        val tvWan2Icon = ViewBindings.findChildViewById<TextView>(root, R.id.tv_wan2_icon)
            ?: missingView(R.id.tv_wan2_icon)
        // Arguments are positional and must follow InterfaceWanBinding's parameter order. Several
        // neighbours share a type (the CustomEditText and LinearLayout runs), so a swap still
        // compiles but links the wrong view.
        binding = InterfaceWanBinding(
            root as ConstraintLayout, clDualWanPreference, clLoading, etAdditionOption,
            etDdnsPassword, etDdnsUsername, etHostname, etIdleTimeout, etResource, etSimPin,
            etUpdateUrl, etZone, ivDdnsProvider, ivDdnsType, ivLoadPolicyInfo,
            wan1DetailBinding, wan2DetailBinding, llAdditionOption, llCellularDetail,
            llDdnsDetail, llProviderType, llResource, llUpdateUrl, llZone, rbFailover,
            rbLoadBalance, rbPrimaryWan1, rbPrimaryWan2, swCellular, swDdns, swDialDemand,
            tvDdnsProvider, tvDdnsType, tvWan1Icon, tvWan2Icon
        )
        // Each listener is built from the fragment and a small integer. One listener class is
        // reused on unrelated views with different integers, so keep the class and its integer
        // together when moving a listener to another view.
        with(binding) {
            // switch
            wan2Detail.wanSwitch.setOnClickListener(WanDetailClickListener(this@InterfaceWanFragment, 0))
            ddnsSwitch.setOnClickListener(WanDetailClickListener(this@InterfaceWanFragment, 2))

            cellularSwitch.setOnClickListener(WanTypeClickListener(this@InterfaceWanFragment, 2))
            wan1Detail.vlanSwitch.setOnClickListener(
                WanPolicyClickListener(
                    this@InterfaceWanFragment, 2
                )
            )
            wan2Detail.vlanSwitch.setOnClickListener(
                WanPolicyToggleListener(
                    this@InterfaceWanFragment, 2
                )
            )

            // text view
            wan1Detail.wanTypeText.setOnClickListener(WanSelectClickListener(this@InterfaceWanFragment, 2))
            wan2Detail.wanTypeText.setOnClickListener(
                WanDetailClickListener(
                    this@InterfaceWanFragment, 3
                )
            )
            wan1Detail.dnsServerText.setOnClickListener(WanTypeClickListener(this@InterfaceWanFragment, 3))
            wan2Detail.dnsServerText.setOnClickListener(
                WanPolicyClickListener(
                    this@InterfaceWanFragment, 3
                )
            )
            dialDemandSwitch.setOnClickListener(WanPolicyToggleListener(this@InterfaceWanFragment, 3))

            // radio button
            failoverRadio.setOnClickListener(WanTypeClickListener(this@InterfaceWanFragment, 0))
            loadBalanceRadio.setOnClickListener(WanPolicyClickListener(this@InterfaceWanFragment, 0))
            primaryWan1Radio.setOnClickListener(WanPolicyToggleListener(this@InterfaceWanFragment, 0))
            primaryWan2Radio.setOnClickListener(WanSelectClickListener(this@InterfaceWanFragment, 0))

            ddnsProviderText.setOnClickListener(WanDetailClickListener(this@InterfaceWanFragment, 1))
            ddnsTypeText.setOnClickListener(WanTypeClickListener(this@InterfaceWanFragment, 1))
            wan1Detail.ispBandwidthIcon.setOnClickListener(WanPolicyClickListener(this@InterfaceWanFragment, 1))
            wan2Detail.ispBandwidthIcon.setOnClickListener(WanPolicyToggleListener(this@InterfaceWanFragment, 1))
            loadPolicyIcon.setOnClickListener(WanSelectClickListener(this@InterfaceWanFragment, 1))

            // watcher
            setWanDetailWatchers(true, wan1Detail)
            setWanDetailWatchers(false, wan2Detail)

            // The DDNS fields exist once, so their watchers take only the fragment.
            zoneEdit.addTextChangedListener(DdnsCustomIdWatcher(this@InterfaceWanFragment))
            resourceEdit.addTextChangedListener(DdnsCustomIdAltWatcher(this@InterfaceWanFragment))
            hostnameEdit.addTextChangedListener(DdnsHostnameWatcher(this@InterfaceWanFragment))
            ddnsPasswordEdit.addTextChangedListener(
                DdnsPasswordWatcher(
                    this@InterfaceWanFragment
                )
            )
            ddnsUsernameEdit.addTextChangedListener(
                DdnsUsernameWatcher(
                    this@InterfaceWanFragment
                )
            )
            additionOptionEdit.addTextChangedListener(
                DdnsCustomOptionWatcher(
                    this@InterfaceWanFragment
                )
            )
            updateUrlEdit.addTextChangedListener(WanCustomUrlWatcher(this@InterfaceWanFragment))
            idleTimeoutEdit.addTextChangedListener(WanIdleTimeoutWatcher(this@InterfaceWanFragment))
            simPinEdit.addTextChangedListener(WanPinCodeWatcher(this@InterfaceWanFragment))


            //view model observer
            viewModel.wan.observe(
                viewLifecycleOwner,
                FunctionObserver(WanStateUpdater(this@InterfaceWanFragment))
            )
            // These observers, like the one on viewModel.wan above, are tied to
            // viewLifecycleOwner. They are dropped when the view is destroyed and added again when
            // onCreateView runs anew. Each handler is wrapped in FunctionObserver, which calls it
            // with the raw LiveData value.
            viewModel.editableWan.observe(
                viewLifecycleOwner,
                FunctionObserver(InterfaceWanDataListener(this@InterfaceWanFragment))
            )
            viewModel.loading.observe(
                viewLifecycleOwner,
                FunctionObserver(WanViewVisibilityAction(this@InterfaceWanFragment))
            )
            viewModel.saving.observe(
                viewLifecycleOwner,
                FunctionObserver(InterfaceWanVisibilityListener(this@InterfaceWanFragment))
            )
            viewModel.error.observe(
                viewLifecycleOwner,
                FunctionObserver(WanInvalidValueHandler(this@InterfaceWanFragment))
            )

            // R.string.Enter is a format pattern into which the field label is substituted; the
            // same pattern builds every hint in setWanDetailState.
            simPinEdit.hint = getString(R.string.Enter).format(getString(R.string.Pin_Code))
            idleTimeoutEdit.hint = getString(R.string.Enter).format(getString(R.string.Idle_Timeout))

            // The host's isEnabled flag decides whether the cellular and DDNS switches accept
            // input and whether the picker icons show. When it is false the icons are GONE.
            val isEnabled = (requireActivity() as OnInterfaceEvent).isEnabled()
            cellularSwitch.isEnabled = isEnabled
            ddnsSwitch.isEnabled = isEnabled
            val visibility = if (isEnabled) View.VISIBLE else View.GONE
            ddnsTypeIcon.visibility = visibility
            ddnsProviderIcon.visibility = visibility
            // Only WAN2 has an on/off switch in use, since setWanEnabled and bindWanDetail act on
            // wan2 alone, so WAN1's switch is always hidden.
            wan1Detail.wanSwitch.visibility = View.GONE

            // Titles append a digit to the localized WAN string, so "WAN" gives "WAN1" and "WAN2".
            // They label the section headers, primary radios and icons alike.
            val wan1Title = getString(R.string.WAN) + "1"
            val wan2Title = getString(R.string.WAN) + "2"
            setWanDetailState(
                binding.wan1Detail,
                isEnabled,
                visibility,
                wan1Title,
                R.color.textColorWan1,
                R.drawable.background_wan1
            )
            setWanDetailState(
                binding.wan2Detail,
                isEnabled,
                visibility,
                wan2Title,
                R.color.textColorWan2,
                R.drawable.background_wan2
            )

            primaryWan1Radio.text = wan1Title
            primaryWan2Radio.text = wan2Title
            wan1IconText.text = wan1Title
            wan2IconText.text = wan2Title
        }
        return binding.root
    }

    /**
     * onActionClick has no logic of its own; it runs saveChanges.
     */
    override fun onActionClick() = saveChanges()

    /**
     * Hides the keyboard first. If pendingSave is set, for example by setWanEnabled or
     * IpTextWatcher, a warning with YES and Cancel handlers is shown instead of saving. Otherwise
     * editableWan's value is cast to NetworkWideGatewayWan? and passed to saveWan; a null value
     * passes as null, and any other type throws ClassCastException.
     */
    override fun saveChanges() {
        EzmUtils.hideKeypad(requireActivity())
        if (viewModel.pendingSave) {
            warningDialog = RegularDialog(
                requireContext(),
                getString(R.string.Warning),
                getString(R.string.GatewayInterfaceSave),
                getString(R.string.YES), WanSelectClickListener(this@InterfaceWanFragment, 3),
                getString(R.string.Cancel), WanDetailClickListener(this@InterfaceWanFragment, 4)
            )
            warningDialog?.show()
        } else {
            viewModel.saveWan(viewModel.editableWan.value as NetworkWideGatewayWan?)
        }
    }

    /**
     * These UiCallbacks members take no action here; saving enters only through onActionClick or
     * saveChanges.
     */
    override fun onSave() {}
    override fun onRefresh() {}
    override fun onCancel() {}
    //endregion
    // region private method
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setWanDetailState(
        wanDetail: WanDetailBinding,
        isEnable: Boolean,
        visibility: Int,
        wanText: String,
        textColor: Int,
        backGround: Int
    ) {
        // Applies the setup shared by both WAN sections, once for each section from onCreateView:
        // hints from the Enter pattern, enabled state and icon visibility from the host's flag,
        // and the section title, color and badge background.
        wanDetail.usernameEdit.hint = getString(R.string.Enter).format(getString(R.string.Username))
        wanDetail.passwordEdit.hint = getString(R.string.Enter).format(getString(R.string.Password))
        wanDetail.ipEdit.hint = getString(R.string.Enter).format(getString(R.string.IP_Address))
        wanDetail.gatewayEdit.hint = getString(R.string.Enter).format(getString(R.string.Gateway))
        wanDetail.primaryDnsEdit.hint =
            getString(R.string.Enter).format(getString(R.string.Primary_DNS))
        wanDetail.secondDnsEdit.hint =
            getString(R.string.Enter).format(getString(R.string.Secondary_DNS))
        wanDetail.subnetMaskEdit.hint =
            getString(R.string.Enter).format(getString(R.string.Subnet_Mask))
        wanDetail.vlanSwitch.isEnabled = isEnable
        wanDetail.vlanIdEdit.isEnabled = isEnable
        wanDetail.ispBandwidthIcon.visibility = visibility
        wanDetail.wanTypeIcon.visibility = visibility
        wanDetail.dnsServerIcon.visibility = visibility
        wanDetail.downloadIcon.visibility = visibility
        wanDetail.uploadIcon.visibility = visibility
        // The PPPoE username and password stay disabled whatever isEnable is, so the values from
        // bindWanDetail are shown but cannot be edited here.
        wanDetail.usernameEdit.isEnabled = false
        wanDetail.passwordEdit.isEnabled = false
        wanDetail.wanText.text = wanText
        wanDetail.wanIconText.text = wanText
        // textColor and backGround are resource IDs, resolved against the current context; the
        // lint suppression above covers this getDrawable call.
        wanDetail.wanIconText.setTextColor(requireContext().getColor(textColor))
        wanDetail.wanIconText.background = requireContext().getDrawable(backGround)
    }

    /**
     * Pushes one Wan model into its section, and null sub-configs become empty text through
     * toSpannable. The field watchers skip any field without focus, so these programmatic text
     * writes normally do not flow back into the model.
     */
    fun bindWanDetail(isWan1: Boolean, wan: Wan) {
        val wanDetail: WanDetailBinding
        if (isWan1) {
            wanDetail = binding.wan1Detail
        } else {
            wanDetail = binding.wan2Detail
        }
        // The model's tag string is mapped to its enum item, which is used without a null check
        // both for the detail visibility and for the display text.
        val connectionType =
            EzmUtils.getEnumItemByTag(GatewayConnectionType::class.java, wan.connectionType)
        this@InterfaceWanFragment.setConnectionTypeVisibility(isWan1, connectionType)
        wanDetail.wanTypeText.setText(connectionType.getDisplayTag(requireContext()))
        wanDetail.ipEdit.text = toSpannable(wan.staticConfig?.ip)
        wanDetail.subnetMaskEdit.text = toSpannable(wan.staticConfig?.mask)
        wanDetail.gatewayEdit.text = toSpannable(wan.staticConfig?.gateway_ip)
        wanDetail.usernameEdit.text = toSpannable(wan.ppoeConfig?.username)
        wanDetail.passwordEdit.text = toSpannable(wan.ppoeConfig?.password)
        this@InterfaceWanFragment.setDnsTypeVisibility(
            isWan1,
            EzmUtils.getEnumItemByTag(GatewayDnsType::class.java, wan.dnsType)
        )
        wanDetail.primaryDnsEdit.text = toSpannable(wan.dnsServerConfig?.primary_dns)
        wanDetail.secondDnsEdit.text = toSpannable(wan.dnsServerConfig?.secondary_dns)
        // A null vlanConfig, or a null enable, counts as off and hides the VLAN row.
        val isVlanOn = wan.vlanConfig?.enable == true
        wanDetail.vlanSwitch.isChecked = isVlanOn
        wanDetail.vlanIdEdit.setText(wan.vlanConfig?.id)
        wanDetail.vlanLayout.visibility = if (isVlanOn) View.VISIBLE else View.GONE
        // Bandwidth numbers are shown as decimal text. A stored -1, which the download and upload
        // watchers write for empty text, shows as "-1".
        wanDetail.downloadEdit.text =
            toSpannable(wan.ispBandwidth?.download?.toString())
        wanDetail.uploadEdit.text = toSpannable(wan.ispBandwidth?.upload?.toString())
        // Only WAN2 drives the on/off switch and the dual-WAN preference block. Both follow
        // enable, and a null enable counts as off.
        if (!isWan1){
            binding.wan2Detail.wanSwitch.isChecked = wan.enable ==true
            binding.wan2Detail.detailLayout.visibility =if(wan.enable ==true) View.VISIBLE else View.GONE
            binding.clDualWanPreference.visibility =if(wan.enable ==true) View.VISIBLE else View.GONE
        }
    }

    /**
     * Marks the form as changed so the next save asks for confirmation. It then stores the flag on
     * wan2 and shows or hides the same two areas that bindWanDetail does.
     */
    fun setWanEnabled(enable: Boolean) {
        val wan2 = viewModel.wan2
        viewModel.pendingSave = true
        wan2.enable = enable
        binding.wan2Detail.detailLayout.visibility = if(enable) View.VISIBLE else View.GONE
        binding.clDualWanPreference.visibility = if(enable) View.VISIBLE else View.GONE
    }

    /**
     * dhcp hides both detail areas, static_ip shows only the static area, and pppoe shows only the
     * PPPoE area; any other type leaves the current visibility unchanged.
     */
    fun setConnectionTypeVisibility(isWan1: Boolean, connectionType: GatewayConnectionType) {
        val wanDetail: WanDetailBinding
        if (isWan1) {
            wanDetail = binding.wan1Detail
        } else {
            wanDetail = binding.wan2Detail
        }
        when (connectionType) {
            GatewayConnectionType.dhcp -> {
                wanDetail.staticIpDetailLayout.visibility = View.GONE
                wanDetail.pppoeDetailLayout.visibility = View.GONE
            }

            GatewayConnectionType.static_ip -> {
                wanDetail.staticIpDetailLayout.visibility = View.VISIBLE
                wanDetail.pppoeDetailLayout.visibility = View.GONE
            }

            GatewayConnectionType.pppoe -> {
                wanDetail.staticIpDetailLayout.visibility = View.GONE
                wanDetail.pppoeDetailLayout.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    fun setDdnsProvider(ddnsProvider: DdnsProvider?) {
        // A null provider is shown and handled as azure_dns.
        val provide = ddnsProvider ?: DdnsProvider.azure_dns
        binding.ddnsProviderText.setText(provide.getDisplayTag(requireContext()))

        // The three dyndns providers show the type row and hand off to setDdnsType, which rewrites
        // both the type text and the provider text. Every other provider hides the row and clears
        // the type text.
        when (provide) {
            DdnsProvider.dyndns_dynamic -> {
                binding.providerTypeLayout.visibility = View.VISIBLE
                binding.ddnsProviderText.setText(DdnsProvider.dyndns_dynamic.getDisplayTag(requireContext()))
                setDdnsType(DdnsType.Dynamic)
            }

            DdnsProvider.dyndns_static -> {
                binding.providerTypeLayout.visibility = View.VISIBLE
                binding.ddnsProviderText.setText(DdnsProvider.dyndns_static.getDisplayTag(requireContext()))
                setDdnsType(DdnsType.Static)
            }

            DdnsProvider.dyndns_custom -> {
                binding.providerTypeLayout.visibility = View.VISIBLE
                binding.ddnsProviderText.setText(DdnsProvider.dyndns_custom.getDisplayTag(requireContext()))
                setDdnsType(DdnsType.Custom)
            }

            else -> {
                binding.providerTypeLayout.visibility = View.GONE
                binding.ddnsTypeText.setText("")
            }
        }

        // The second pass picks the provider-specific fields. azure_dns shows resource, route_53
        // shows zone, custom shows the update URL plus additional options, and the listed
        // dyndns-like providers show none. For example, route_53 ends with zone visible and
        // resource, update URL and additional options hidden.
        when (provide) {
            DdnsProvider.dyndns_dynamic, DdnsProvider.dyndns_static, DdnsProvider.dyndns_custom, DdnsProvider.digitalocean, DdnsProvider.dyns, DdnsProvider.godaddy, DdnsProvider.no_ip, DdnsProvider.no_ip_free, DdnsProvider.selfhost -> {
                binding.resourceLayout.visibility = View.GONE
                binding.zoneLayout.visibility = View.GONE
                binding.updateUrlLayout.visibility = View.GONE
            }

            DdnsProvider.azure_dns -> {
                binding.resourceLayout.visibility = View.VISIBLE
                binding.zoneLayout.visibility = View.GONE
                binding.updateUrlLayout.visibility = View.GONE
            }

            DdnsProvider.route_53 -> {
                binding.resourceLayout.visibility = View.GONE
                binding.zoneLayout.visibility = View.VISIBLE
                binding.updateUrlLayout.visibility = View.GONE
            }

            DdnsProvider.custom -> {
                binding.resourceLayout.visibility = View.GONE
                binding.zoneLayout.visibility = View.GONE
                binding.updateUrlLayout.visibility = View.VISIBLE
                binding.additionOptionLayout.visibility = View.VISIBLE
                // Returning here keeps the additional-options row visible by skipping the hide
                // below.
                return
            }

            else -> return
        }
        // Reached only for the listed providers, azure_dns and route_53; providers outside every
        // branch return earlier and leave this row as it was.
        binding.additionOptionLayout.visibility = View.GONE
    }

    /**
     * Sets the type text, then forces the provider text to the matching dyndns provider: Dynamic
     * to dyndns_dynamic, Static to dyndns_static, Custom to dyndns_custom. Any other type changes
     * only the type text.
     */
    fun setDdnsType(ddnsType: DdnsType) {
        binding.ddnsTypeText.setText(ddnsType.getDisplayTag(requireContext()))
        when (ddnsType) {
            DdnsType.Dynamic -> {
                binding.ddnsProviderText.setText(DdnsProvider.dyndns_dynamic.getDisplayTag(requireContext()))
            }

            DdnsType.Static -> {
                binding.ddnsProviderText.setText(DdnsProvider.dyndns_static.getDisplayTag(requireContext()))
            }

            DdnsType.Custom -> {
                binding.ddnsProviderText.setText(DdnsProvider.dyndns_custom.getDisplayTag(requireContext()))
            }

            else -> {}
        }
    }

    fun setDnsTypeVisibility(isWan1: Boolean, dnsType: GatewayDnsType?) {
        val wanDetail: WanDetailBinding
        if (isWan1) {
            wanDetail = binding.wan1Detail
        } else {
            wanDetail = binding.wan2Detail
        }
        // A null type falls back to isp. Only custom shows the server address fields; isp and
        // google_dns hide them, and other types leave them as they were. The label is set in every
        // case.
        val dns = dnsType ?: GatewayDnsType.isp
        when (dns) {
            GatewayDnsType.custom -> {
                wanDetail.dnsServerDetailLayout.visibility = View.VISIBLE
            }

            GatewayDnsType.isp, GatewayDnsType.google_dns -> {
                wanDetail.dnsServerDetailLayout.visibility = View.GONE
            }

            else -> {}
        }

        wanDetail.dnsServerText.setText(dns.getDisplayTag(requireContext()))
    }

    /**
     * Gives each field of one section its watcher, passing the section binding for the focus check
     * and isWan1 to pick the target model. addTextChangedListener adds rather than replaces, so
     * calling this twice on a section would attach two watchers to every field.
     */
    private fun setWanDetailWatchers(isWan1: Boolean, wanDetail: WanDetailBinding) {
        wanDetail.ipEdit.addTextChangedListener(
            IpTextWatcher(
                wanDetail,
                this@InterfaceWanFragment,
                isWan1
            )
        )
        wanDetail.subnetMaskEdit.addTextChangedListener(
            MaskTextWatcher(
                wanDetail,
                this@InterfaceWanFragment,
                isWan1
            )
        )
        wanDetail.gatewayEdit.addTextChangedListener(
            GatewayTextWatcher(
                wanDetail,
                this@InterfaceWanFragment,
                isWan1
            )
        )
        wanDetail.primaryDnsEdit.addTextChangedListener(
            PrimaryDnsTextWatcher(
                wanDetail,
                this@InterfaceWanFragment,
                isWan1
            )
        )
        wanDetail.secondDnsEdit.addTextChangedListener(
            SecondaryDnsTextWatcher(
                wanDetail,
                this@InterfaceWanFragment, isWan1
            )
        )
        wanDetail.downloadEdit.addTextChangedListener(
            DownloadTextWatcher(
                wanDetail,
                this@InterfaceWanFragment, isWan1
            )
        )
        wanDetail.uploadEdit.addTextChangedListener(
            UploadTextWatcher(
                wanDetail,
                this@InterfaceWanFragment, isWan1
            )
        )
        wanDetail.vlanIdEdit.addTextChangedListener(
            VlanIdTextWatcher(
                wanDetail,
                this@InterfaceWanFragment, isWan1
            )
        )
    }

    /**
     * Offers dhcp and static_ip, preselects the entry matching the field's current text, and keeps
     * the dialog in optionDialog.
     */
    fun showConnectionTypePicker(view: TextView, isWan1: Boolean) {
        val items = arrayOf(
            GatewayConnectionType.dhcp.getDisplayTag(requireContext()),
            GatewayConnectionType.static_ip.getDisplayTag(requireContext())
        )
        optionDialog =
            PickerDialog(
                requireContext(),
                WanConnectionTypeSelectedListener(view, items, isWan1, this@InterfaceWanFragment),
                items
            )
        optionDialog?.showWithSelection(view.text.toString())
    }

    fun showDnsTypePicker(isWan1: Boolean, view: TextView, selectionName: String) {
        // With static_ip selected, the isp choice is dropped, leaving google_dns and custom;
        // otherwise all three are offered. The match is on the localized display text, not on the
        // enum.
        val types = if (selectionName == GatewayConnectionType.static_ip.getDisplayTag(requireContext())) {
            arrayOf(GatewayDnsType.google_dns, GatewayDnsType.custom)
        }else{
            arrayOf(GatewayDnsType.isp, GatewayDnsType.google_dns, GatewayDnsType.custom)
        }
        // items is built from types in the same order, so a chosen index i maps back to types[i].
        val items =  types.map { it.getDisplayTag(requireContext()) }.toTypedArray()
        optionDialog =
            PickerDialog(
                requireContext(),
                DnsTypeSelectedListener(
                    view, items, types,
                    this@InterfaceWanFragment, isWan1
                ),
                items
            )
        optionDialog?.showWithSelection(view.text.toString())
    }

    /**
     * Never returns null: a missing value becomes an empty builder, so fields are cleared rather
     * than left holding old text.
     */
    private fun toSpannable(text: String?) =
        if (text == null) SpannableStringBuilder("") else SpannableStringBuilder(
            text
        )
    /**
     * Public entry to the same conversion for code outside this class.
     */
    fun displayValue(text: String?) = toSpannable(text)

    /**
     * Shows a one-button note with no title and the given string resource as its message; the
     * false argument is passed through to NoteDialog unchanged.
     */
    fun showMessage(message: Int) {
        NoteDialog(requireContext(), "", getString(message), getString(R.string.OK), false).show()
    } // endregion
}
