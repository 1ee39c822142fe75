/*
 * Shows a swipe-refreshable list of LAN entries held by a SupportViewModel, whose factory gets its
 * values from the host activity through OnInterfaceEvent. onCreateView ties the swipe gesture to
 * viewModel.loadData and sends the loading and lanList LiveData to renderers for as long as the
 * view exists. onSave reloads the data, and onCancel opens a GatewayAddLanDialog that is built
 * only once.
 */
package com.lorsara.telrotra.NwDashboard.general.gateway

import app.ui.adapter.LanListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsara.telrotra.R
import com.lorsara.telrotra.databinding.FragmentInterfaceLanBinding
import app.dialogs.GatewayAddLanDialog
import app.gateway.events.InterfaceLanListRenderer
import app.gateway.events.InterfaceLanSelectionListener
import app.gateway.events.InterfaceLanVisibilityRenderer
import gateway.SupportViewModel
import app.gateway.events.UiCallbacks
import app.gateway.factory.LanListViewModels as InputTextWatcher
import app.gateway.factory.LanListViewModels.Kind as WallGardenWatcher

class InterfaceLanFragment : Fragment(), UiCallbacks {
    companion object {
        const val UNSET_INDEX = -1
    }

    /**
     * The factory lambda runs only on first access of viewModel, so this must happen after the
     * fragment is attached; a host activity that does not implement OnInterfaceEvent causes a
     * ClassCastException.
     */
    val viewModel: SupportViewModel by viewModels(factoryProducer = {
        InputTextWatcher.Factory(
            WallGardenWatcher.Factory,
            requireActivity().application,
            (requireActivity() as OnInterfaceEvent).getHint(),
            (requireActivity() as OnInterfaceEvent).getSubtitle(),
            (requireActivity() as OnInterfaceEvent).getNetworkId()
        )
    })

    // The dialog gets the known VLANs as id -> name (empty name when none is set)
    private val dialogModel by lazy {
        // Because this is lazy, the VLAN map is a snapshot taken when the dialog is first opened,
        // and later VLAN updates do not reach it. A null id throws, and with duplicate ids the
        // last entry wins.
        GatewayAddLanDialog(
            (requireActivity() as OnInterfaceEvent).getHint(),
            (requireActivity() as OnInterfaceEvent).getSubtitle(),
            (requireActivity() as OnInterfaceEvent).getNetworkId(),
            viewModel.vlans.value?.associateBy({ x -> x.id!! }, { x -> x.name ?: "" }) ?: mapOf(),
            InterfaceLanRetryListener(this)
        )
    }

    lateinit var binding: FragmentInterfaceLanBinding
    lateinit var mAdapter: LanListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInterfaceLanBinding.inflate(inflater, container, false)

        mAdapter = LanListAdapter(InterfaceLanSelectionListener(this))
        binding.swp.setOnRefreshListener { viewModel.loadData() }
        // Observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // registered again each time onCreateView runs.
        viewModel.loading.observe(viewLifecycleOwner, app.gateway.events.ObserverFunctionAdapter(InterfaceLanVisibilityRenderer(this)))
        viewModel.lanList.observe(viewLifecycleOwner, app.gateway.events.ObserverFunctionAdapter(InterfaceLanListRenderer(this)))
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = mAdapter
        binding.swp.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        )
        return binding.root
    }

    override fun onSave() {
        viewModel.loadData()
    }

    override fun onReset() = Unit

    override fun onCancel() {
        val manager = requireActivity().supportFragmentManager
        // The same dialog instance is reused, so this flag is set to true again before every show.
        dialogModel.initialLoad = true
        dialogModel.show(manager, dialogModel.tag)
    }

    /**
     * Does nothing; reloads happen through the swipe listener and onSave.
     */
    override fun onRefresh() {}
}
