/*
 * Shows and edits a gateway's site-to-site VPN settings. The view model is built from the
 * organization, network, gateway and hv ids that the host activity supplies. onCreateView wires
 * the views, registers observers for the view model's LiveData streams and starts a fetch. It also
 * listens for a JSON result under "param1" coming back from the local network page, which
 * navigateToLocalNetworks opens by sending the current config as JSON under the same key. The host
 * calls onSave, onCancel and onRefresh through UiCallbacks, and these validate, patch, revert or
 * reload the view model's state.
 */
package com.lorsara.telrotra.NwDashboard.general.gateway

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SiteToSiteVpnBinding
import app.dashboard.ClickActionDispatcher
import app.dashboard.ClickDispatcher
import app.dialogs.RegularDialog
import app.gateway.factory.SiteToSiteViewModelFactory as InputTextWatcher
import app.gateway.factory.SiteToSiteViewModelFactory.Kind as ViewModelTarget
import app.gateway.events.ObserverFunctionAdapter
import app.gateway.events.PageResult
import app.gateway.events.SettingsClickListener
import app.gateway.events.SiteToSiteLanListObserver
import app.gateway.events.SiteToSiteLanListSaver
import app.gateway.events.SiteToSiteQueryObserver
import app.gateway.events.SiteToSiteViewModel
import app.gateway.events.SiteToSiteVisibilityObserver
import app.gateway.events.SiteToSiteVpnConfigListener
import app.gateway.events.SiteToSiteVpnConfigObserver
import app.gateway.events.SiteToSiteVpnLoadingListener
import app.gateway.events.UiCallbacks
import app.client.SettingToggleListener
import app.switches.ui.ActionClickListener
import app.ui.adapter.VpnNodeAdapter
import com.google.gson.Gson
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.GatewaySiteToSiteVpnConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.util.EzmUtils

class SiteToSiteVpnFragment : Fragment(), app.gateway.events.UiCallbacks {
    //static values
    companion object {
        /**
         * Passed as the first argument to SettingsClickListener in showErrorDialog.
         */
        const val NO_FLAGS = 0
    }

    /**
     * Reading value forces the lazy viewModels delegate. Its factory calls requireActivity, so the
     * first call must come after the fragment is attached.
     */
    fun getViewModel(): SiteToSiteViewModel = viewModel.value

    //var & val
    //binding
    lateinit var binding: SiteToSiteVpnBinding

    /**
     * The factory casts the host activity to OnInterfaceEvent four times. A host that does not
     * implement it throws ClassCastException when the view model is first created.
     */
    @JvmField val viewModel = viewModels<SiteToSiteViewModel> {
        InputTextWatcher(
            ViewModelTarget.RegisterScanCallback,
            requireActivity().application,
            (requireActivity() as OnInterfaceEvent).getOrgId(),
            (requireActivity() as OnInterfaceEvent).getNetworkId(),
            (requireActivity() as OnInterfaceEvent).getGatewayId(),
            (requireActivity() as OnInterfaceEvent).getHvId()
        )
    }

    /**
     * Stays null until onCreateView builds the list.
     */
    @JvmField var adapter: VpnNodeAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root and the framework adds it to
        // the container.
        binding =
            SiteToSiteVpnBinding.inflate(
                inflater, container, false
            )

        binding.swAutoVpn.setOnCheckedChangeListener(app.client.SettingToggleListener(7, this))
        binding.clLocalNetworks.setOnClickListener(app.dashboard.ClickActionDispatcher(21, this))
        binding.ivGatewayTooltip.setOnClickListener(app.switches.ui.ActionClickListener(25, this))
        binding.ivLocalNetworksTooltip.setOnClickListener(app.dashboard.ClickDispatcher(21, this))

        // result handed back by the local network page
        (requireActivity() as OnInterfaceEvent).getNavHostFragment().navController.currentBackStackEntry?.let { it ->
            it.savedStateHandle.getLiveData<String>("param1").observe(viewLifecycleOwner, ObserverFunctionAdapter(SiteToSiteLanListSaver(this)))
        }

        // Each observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and re-added on the next onCreateView.
        getViewModel().vpnConfig.observe(viewLifecycleOwner, app.gateway.events.ObserverFunctionAdapter(app.gateway.events.SiteToSiteVpnConfigObserver(this)))
        getViewModel().lanConfigs.observe(viewLifecycleOwner, ObserverFunctionAdapter(app.gateway.events.SiteToSiteLanListObserver(this)))
        getViewModel().editedConfig.observe(viewLifecycleOwner, ObserverFunctionAdapter(app.gateway.events.SiteToSiteVpnConfigListener(this)))
        getViewModel().viewVisibility.observe(viewLifecycleOwner, ObserverFunctionAdapter(app.gateway.events.SiteToSiteVisibilityObserver(this)))
        getViewModel().isLoading.observe(viewLifecycleOwner, ObserverFunctionAdapter(app.gateway.events.SiteToSiteVpnLoadingListener(this)))
        getViewModel().queryResult.observe(viewLifecycleOwner, ObserverFunctionAdapter(app.gateway.events.SiteToSiteQueryObserver(this)))

        // The first load passes true, while onRefresh passes false.
        getViewModel().fetchConfig(true)

        // This runs after the observers are registered, which is fine because LiveData only
        // dispatches to them once the view lifecycle reaches STARTED, and by then the adapter is
        // set.
        val nodeAdapter = VpnNodeAdapter()
        adapter = nodeAdapter
        binding.recyclerview.adapter = nodeAdapter
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())

        return binding.root
    }

    /**
     * Does nothing when there is no edited config. For example, enable = true with lanConfigs null
     * makes firstOrNull yield null, so the invalid-LAN message is added. If enable is false or
     * null, the LAN check is skipped.
     */
    override fun onSave() {
        EzmUtils.hideKeypad(requireActivity())

        getViewModel().editedConfig.value?.let {
            val model = getViewModel()
            val error = StringBuilder()
            // an enabled VPN needs at least one LAN joined to it
            if (it.enable == true) {
                val vpnLan = it.lanConfigs?.firstOrNull { lan -> lan.isVpnEnable == true }
                if (vpnLan == null) {
                    error.append(model.context.getString(R.string.SiteToSiteLanInvalid))
                }
            }
            // The message is assigned even when empty, which clears any earlier one.
            model.errorMessage = error.toString()

            val isNeedError = error.isNotEmpty()
            if (!isNeedError) {
                // the save step's own check never adds an error, so the config is sent
                val saveError = StringBuilder()
                getViewModel().errorMessage = ""
                if (saveError.isEmpty()) {
                    val saveModel = getViewModel()
                    // isUpdating is set on the calling thread before the patch starts on
                    // Dispatchers.IO. Because the job lives in viewModelScope, it outlives this
                    // view.
                    saveModel.isUpdating.value = true
                    saveModel.viewModelScope.launch(Dispatchers.IO) {
                        saveModel.patchSiteToSiteVpn()
                    }
                    // Returning here skips the dialog, so the dialog below only appears when
                    // validation failed.
                    return
                }
            }
            showErrorDialog(getViewModel().errorMessage, isNeedError)
        }
    }


    override fun onLeave() {}
    /**
     * Drops the edited config and re-posts the loaded gateway and VPN values. Their observers then
     * fire again and redraw from the unedited data. postValue delivers later on the main thread,
     * but each value is read now.
     */
    override fun onCancel() {
        EzmUtils.hideKeypad(requireActivity())

        getViewModel().let { model ->
            model.editedConfigData.postValue(null)

            model.gatewayConfigData.let {
                it.postValue(it.value)
            }
            model.vpnConfigData.let {
                it.postValue(it.value)
            }
        }
    }

    override fun onRefresh() {
        getViewModel().fetchConfig(false)
    }

    /**
     * The edited config takes precedence over the loaded one. If both are null, Gson serializes
     * the null as the string "null".
     */
    fun navigateToLocalNetworks() {
        val config: GatewaySiteToSiteVpnConfig? = if (getViewModel().editedConfig.value == null) {
            //nothing edited yet, use the loaded config
            getViewModel().vpnConfig.value
        } else {
            getViewModel().editedConfig.value
        }

        val b = bundleOf()
        val gson = Gson()
        val data = gson.toJson(config)
        b.putString("param1", data)

        (requireActivity() as OnInterfaceEvent).setPageAction(
            R.id.siteToSiteVpnFragment,
            PageResult.None
        )
        // Passes no NavOptions, so the action's own defaults apply.
        findNavController().navigate(
            R.id.action_siteToSiteVpnFragment_to_siteToSiteLocalNetworkFragment,
            b,
            null
        )
    }

    /**
     * The listener receives isNeedError, so the OK handling can tell a validation failure from
     * other messages.
     */
    fun showErrorDialog(message: String, isNeedError: Boolean) {
        RegularDialog(
            requireContext(),
            getString(R.string.InvalidValueTitle),
            message,
            getString(R.string.OK),
            app.gateway.events.SettingsClickListener(NO_FLAGS, this, isNeedError)
        ).also {
            // The field is overwritten on every call, so it keeps only the most recently shown
            // dialog.
            dialog = it
        }.show()
    }

    // The config observer and the auto VPN switch call this under these names.
    fun updateLoadingState(checked: Boolean) = setAutoVpnEnabled(checked)
    fun updateVpnViews(checked: Boolean) = setAutoVpnEnabled(checked)

    /**
     * Unchecked dims the detail block to half opacity and removes the gateway peer card from the
     * layout entirely, rather than just hiding it.
     */
    fun setAutoVpnEnabled(checked: Boolean) {
        binding.clAutoVpnDetail.alpha =
            if (checked) 1f else 0.5f

        binding.cvGatewayPeer.visibility =
            if (checked) View.VISIBLE else View.GONE
    }

    /**
     * Set by showErrorDialog and null until the first dialog is shown.
     */
    @JvmField var dialog: RegularDialog? = null
}
