/*
 * Hosts the edit screen for one gateway LAN entry. onCreateView binds the views, attaches text
 * watchers and click listeners, subscribes to the view model's LiveData, seeds the VLAN list from
 * the "vlan" argument and starts the fetch coroutine on the IO dispatcher. onCancel, also reached
 * through onActionClick, checks the edited copy of gatewayLanState and launches the patch
 * coroutine only when every check passes. All state is shared through viewModel, and binding
 * exists only after onCreateView has returned.
 */
package com.lorsara.telrotra.NwDashboard.general.gateway

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.switches.ui.ActionClickListener
import com.google.gson.Gson
import com.lorsara.telrotra.R
import app.layout.LanSettingBinding
import app.gateway.events.FetchLanSettingsCoroutine
import app.gateway.events.GatewayLanDataListener
import app.gateway.events.GatewayLanSettingViewModel
import app.gateway.events.GatewayLanVisibilityListener
import app.gateway.events.InvalidValueHandler
import app.gateway.events.LanIpAddressWatcher
import app.gateway.events.LanMaskLengthWatcher
import app.gateway.events.LanNameWatcher
import app.gateway.events.LanSectionVisibilityAction
import app.gateway.events.LanSettingUpdater
import app.gateway.events.LanSettingsRefresher
import app.gateway.events.NetworkVlanListTypeToken
import app.gateway.events.OnInterfaceEvent
import app.gateway.events.PatchInterfaceLanContinuation
import app.gateway.events.PortToggleClickListener
import app.gateway.events.UiCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.util.EzmUtils
import app.gateway.factory.GatewayLanViewModelFactory as InputTextWatcher
import app.gateway.factory.GatewayLanViewModelFactory.Kind as WallGardenWatcher
import app.binding.ItemPortBinding
import app.binding.VlanItemBinding
import app.dashboard.ClickActionDispatcher
import app.dashboard.ClickDispatcher
import app.dashboard.DispatchingClickListener

/**
 * Of the UiCallbacks hooks, only onCancel and onActionClick do work; onRefresh, onSave and onReset
 * have empty bodies.
 */
class GatewayLanSettingFragment : Fragment(), UiCallbacks {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The factory runs on first access, so the hosting activity must implement OnInterfaceEvent or
     * the cast throws; a missing "lanId" argument is passed as "".
     */
    val viewModel: GatewayLanSettingViewModel by viewModels {
        InputTextWatcher(
            WallGardenWatcher.Default,
            requireActivity().application,
            (requireActivity() as OnInterfaceEvent).hint,
            (requireActivity() as OnInterfaceEvent).subtitle,
            (requireActivity() as OnInterfaceEvent).networkId,
            arguments?.getString("lanId") ?: ""
        )
    }
    /**
     * Assigned only in onCreateView once both required child views are found; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LanSettingBinding


    /**
     * Computed from viewModel.labelMap() on first read; that first result is kept for the
     * fragment's lifetime.
     */
    val labelMap: Map<Int, String> by lazy {
        val labelMap = viewModel.labelMap()
        labelMap
    }


    /**
     * Labels the port one-based (index 0 shows "P1") and hides the bottom label; clicks go to
     * PortToggleClickListener with this index and item binding.
     */
    @SuppressLint("SetTextI18n")
    fun bindViewPort(binding: ItemPortBinding, index: Int) {
        binding.tvIndexBottom.visibility = View.GONE
        binding.tvIndexTop.text = "P${index.plus(1)}"
        binding.ivPort.setOnClickListener(PortToggleClickListener(this, index, binding))
    }

    /**
     * 設定 Port Icon 顏色
     */
    fun setIconTint(binding: ItemPortBinding, isEnable: Boolean) {
        val view = binding.ivPort as android.widget.ImageView
        // Enabled ports are tinted bluePrimary; clearing the tint list for disabled ports lets the
        // drawable show its own colours.
        if (isEnable) {
            ImageViewCompat.setImageTintList(
                view,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.bluePrimary
                    )
                )
            )
        } else {
            view.imageTintList = null
        }
    }

    override fun onRefresh() {
    }


    override fun onSave() {
    }

    /**
     * Does nothing when gatewayLanState has no value; otherwise every check runs, so several
     * messages can build up.
     */
    override fun onCancel() {
        EzmUtils.hideKeypad(requireActivity())
        viewModel.gatewayLanState.value?.run {

            // Both validation and the patch request use this copy, not the LiveData value itself.
            val newZone = copy()

            val errorMsg = StringBuilder()
            //validation

            val content = viewModel.application

            var errorStr: String?
            newZone.addressing?.ipAddressing?.run {
                // A null ipAddressing skips this check; a non-null one must fully match
                // viewModel.ipPattern.
                if (!viewModel.ipPattern.matcher(this).matches()) {
                    errorStr = content.getString(R.string.InvalidValueMessage)
                    errorStr = java.lang.String.format(
                        errorStr,
                        content.getString(R.string.IP_Address)
                    )
                    // Messages are appended with no separator, so two failures produce one run-on
                    // string.
                    errorMsg.append(errorStr)

                }
            }

            newZone.addressing?.maskLength?.toInt()?.run {
                // Only lengths 1 through 32 pass; 0 or 33 is reported as an invalid subnet mask,
                // and a null length is not checked.
                if (this !in 1..32) {
                    errorStr = content.getString(R.string.InvalidValueMessage)
                    errorStr = java.lang.String.format(
                        errorStr,
                        content.getString(R.string.Subnet_Mask)
                    )
                    errorMsg.append(errorStr)

                }
            }

            newZone.addressing?.name?.run {
                // Only an empty name fails; a null name skips the check, and a whitespace-only
                // name passes.
                if (this.isEmpty()) {
                    errorStr = content.getString(R.string.InvalidValueMessage)
                    errorStr = java.lang.String.format(
                        errorStr,
                        content.getString(R.string.Name)
                    )
                    errorMsg.append(errorStr)

                }
            }

            // Written on every call, including "" when all checks pass, so the InvalidValueHandler
            // observer sees each outcome.
            viewModel.errorMessageState.value = errorMsg.toString()


            // With no errors, savingState is raised and lastError is reset to "" before the patch
            // coroutine is launched on IO with the validated copy.
            if (errorMsg.isEmpty()) {
                viewModel.savingState.value = true
                errorStr = ""
                viewModel.lastError = errorStr!!

                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = PatchInterfaceLanContinuation(viewModel, newZone, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                )
            }
        }
    }

    override fun onActionClick() = onCancel()

    override fun onReset() {
    }


    /**
     * missingId always holds the id being looked up, so the exception at the end names the first
     * required view that is absent.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_gateway_lan_setting, container, false)
        // Bind the required child views; fail with the id of the first one missing
        var missingId = R.id.cl_loading
        val clLoading = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
        if (clLoading != null) {
            missingId = R.id.layout
            val layoutView = ViewBindings.findChildViewById<View>(view, missingId)
            if (layoutView != null) {
                val layout = VlanItemBinding.bind(layoutView)
                // The inflated root must be a FrameLayout, or this cast throws ClassCastException.
                binding = LanSettingBinding(view as FrameLayout, clLoading, layout)

                // Each text field gets its own watcher that holds this fragment.
                layout.nameEdit.addTextChangedListener(
                    LanNameWatcher(this)
                )

                binding.layout.ipEdit.addTextChangedListener(LanIpAddressWatcher(this))

                binding.layout.cidrEdit.addTextChangedListener(LanMaskLengthWatcher(this))


                // Every listener gets an integer code and this fragment; vlanLayout and
                // enableSwitch both use code 18, through different listener classes.
                binding.layout.vlanLayout.setOnClickListener(DispatchingClickListener(18, this))

                binding.layout.deleteButton.setOnClickListener(ClickActionDispatcher(19, this))

                binding.layout.vpnSwitch.setOnClickListener(ActionClickListener(22, this))

                binding.layout.enableSwitch.setOnClickListener(ClickDispatcher(18, this))


                // Observers are tied to viewLifecycleOwner, so LiveData stops delivering to them
                // when the view is destroyed.
                viewModel.loading.observe(
                    viewLifecycleOwner,
                    app.gateway.events.ObserverFunctionAdapter(LanSectionVisibilityAction(this))
                )

                viewModel.lanUpdate.observe(
                    viewLifecycleOwner,
                    app.gateway.events.ObserverFunctionAdapter(LanSettingUpdater(this))
                )

                viewModel.vlanList.observe(
                    viewLifecycleOwner,
                    app.gateway.events.ObserverFunctionAdapter(LanSettingsRefresher(this))
                )

                viewModel.gatewayLan.observe(
                    viewLifecycleOwner,
                    GatewayLanDataListener(this)
                )

                viewModel.saving.observe(
                    viewLifecycleOwner,
                    GatewayLanVisibilityListener(this)
                )

                viewModel.errorMessageState.observe(
                    viewLifecycleOwner,
                    app.gateway.events.ObserverFunctionAdapter(InvalidValueHandler(this))
                )
                // The delete button is shown unconditionally on this screen.
                binding.layout.deleteButton.visibility = View.VISIBLE


                // Three port items are bound with indexes 0 to 2, labelled P1 to P3.
                bindViewPort(binding.layout.viewPort1, 0)
                bindViewPort(binding.layout.viewPort2, 1)
                bindViewPort(binding.layout.viewPort3, 2)



                // The optional "vlan" argument holds JSON for the list type given by
                // NetworkVlanListTypeToken. Parse failures are printed and leave vlanListState
                // unchanged.
                arguments?.getString("vlan")?.run {
                    try {
                        val type = NetworkVlanListTypeToken().type
                        viewModel.vlanListState.value = Gson().fromJson(this, type)
                    } catch (t: Exception) {
                        t.printStackTrace()
                    }
                }

                // loadingState is raised before the fetch coroutine is launched on IO, so the
                // loading observer runs first.
                viewModel.loadingState.value = true
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = FetchLanSettingsCoroutine(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                )
                return binding.root
            }
        }
        // Reached only when cl_loading or layout is missing; the message includes the full
        // resource name of that id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * 轉成SpannableStringBuilder
     */
    fun toSpannable(text: String?) = if (text == null) SpannableStringBuilder("") else SpannableStringBuilder(text)


}
