/*
 * Shows the local networks for a site-to-site VPN config and hands the LAN configs back to the
 * previous navigation screen. onCreate stores the JSON config string from the "param1" argument.
 * onCreateView builds the binding, registers three observers on the view model, then parses that
 * JSON and pushes it into configInput. navigateBack returns vpnConfig's lanConfigs under the same
 * "param1" key. The host activity must implement OnInterfaceEvent, which supplies the view model
 * factory arguments and the navigation controller.
 */
package com.lorsara.telrotra.NwDashboard.general.gateway

import app.ui.adapter.LanConfigAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.ActivityBinding
import com.google.gson.Gson
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.GatewaySiteToSiteVpnConfig
import app.gateway.factory.SiteToSiteViewModelFactory as InputTextWatcher
import app.gateway.factory.SiteToSiteViewModelFactory.Kind as WallGardenWatcher
import app.gateway.events.FunctionLiveDataObserver
import app.gateway.events.SiteToSiteLanListRenderer
import app.gateway.events.SiteToSiteLanToggleListener
import app.gateway.events.SiteToSiteLocalNetworkListener
import app.gateway.events.SiteToSiteViewModel
import app.gateway.events.SiteToSiteVisibilityRenderer
import app.gateway.events.UiCallbacks
import my.util.EzmUtils

class SiteToSiteLocalNetworkFragment : Fragment(), UiCallbacks {

    lateinit var binding: ActivityBinding
    lateinit var adapter: LanConfigAdapter
    /**
     * Stays null when the fragment has no arguments or no "param1" entry.
     */
    var configJson: String? = null

    /**
     * The factory runs lazily on first access to viewModel; a host activity that is not an
     * OnInterfaceEvent fails here with a ClassCastException.
     */
    val viewModel: SiteToSiteViewModel by viewModels {
        InputTextWatcher(
            WallGardenWatcher.RegisterScanCallback,
            requireActivity().application,
            (requireActivity() as OnInterfaceEvent).hint,
            (requireActivity() as OnInterfaceEvent).subtitle,
            (requireActivity() as OnInterfaceEvent).networkId
        )
    }

    override fun navigateBack() {
        EzmUtils.hideKeypad(requireActivity())
        // The result is written before popBackStack so the destination entry can read it from its
        // saved state handle when it resumes.
        val navController = (requireActivity() as OnInterfaceEvent).state
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "param1",
            viewModel.vpnConfig.value?.lanConfigs
        )
        navController.popBackStack()
    }

    override fun onSave() {
    }

    // Apply (and the unsaved dialog's Save) on this page hands the LAN choices back to the VPN page.
    override fun onActionClick() = navigateBack()

    override fun onCancel() {
    }

    override fun onRefresh() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView =
            inflater.inflate(R.layout.fragment_site_to_site_local_network, container, false)

        val listTitle: ConstraintLayout = findRequiredView(rootView, R.id.cl_list_title)
        val loading: ConstraintLayout = findRequiredView(rootView, R.id.cl_loading)
        val gatewayPeer: CardView = findRequiredView(rootView, R.id.cv_gateway_peer)
        // These lookups only make inflation fail early if the view is absent; their results are
        // not kept.
        findRequiredView<View>(rootView, R.id.divider)
        val recyclerView: RecyclerView = findRequiredView(rootView, R.id.recyclerview)
        findRequiredView<View>(rootView, R.id.temp)
        findRequiredView<TextView>(rootView, R.id.tv_auto_vpn)
        val gatewayName: TextView = findRequiredView(rootView, R.id.tv_gateway_name)
        val network: TextView = findRequiredView(rootView, R.id.tv_network)
        val noData: TextView = findRequiredView(rootView, R.id.tv_no_data)

        // Only the views passed here are reachable through binding; the renderers and listeners
        // below reach the UI through it.
        binding = ActivityBinding(
            rootView as ConstraintLayout,
            listTitle,
            loading,
            gatewayPeer,
            recyclerView,
            gatewayName,
            network,
            noData
        )

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even though the
        // fragment may live on in the back stack.
        viewModel.lanNetworks.observe(
            viewLifecycleOwner,
            FunctionLiveDataObserver(
                1,
                SiteToSiteLanListRenderer(this)
            )
        )
        viewModel.vpnConfig.observe(
            viewLifecycleOwner,
            FunctionLiveDataObserver(
                1,
                SiteToSiteLocalNetworkListener(this)
            )
        )
        viewModel.visibilityState.observe(
            viewLifecycleOwner,
            FunctionLiveDataObserver(
                1,
                SiteToSiteVisibilityRenderer(this)
            )
        )

        // Gson returns null for a null string, so a missing argument yields a null configInput;
        // malformed JSON throws JsonSyntaxException instead.
        val config = Gson().fromJson(configJson, GatewaySiteToSiteVpnConfig::class.java)
        viewModel.configInput.value = config

        // Row toggles go through this listener, which holds the fragment rather than the adapter.
        val toggleListener = SiteToSiteLanToggleListener(this)
        adapter = LanConfigAdapter(toggleListener)
        binding.recyclerview.adapter = adapter
        // Without a layout manager the RecyclerView lays out no rows.
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())

        return binding.root
    }

    // Looks up a view the layout must contain and fails with its resource name when it is absent.
    private fun <T : View> findRequiredView(rootView: View, id: Int): T =
        rootView.findViewById<T>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
            )

    companion object {
        const val UNSET_INDEX = 0
    }

    /**
     * onCreate runs before onCreateView, so configJson is set by the time it is parsed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            configJson = it.getString("param1")
        }
    }

}
