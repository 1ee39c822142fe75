/*
 * Shows port-forwarding entries in a drag-reorderable list backed by a PortForwardingViewModel,
 * which a factory builds from values the host activity supplies. onCreateView binds the layout's
 * three child views and registers five view-lifecycle observers on the view model. It then tells
 * the host the interface is shown and attaches the adapter plus an ItemTouchHelper. The host
 * activity must implement OnInterfaceEvent, or the casts in onCreateView and vmInjection throw
 * ClassCastException. The UiCallbacks methods save through the view model, reload from the current
 * list, or open an add dialog.
 */
package com.lorsara.telrotra.NwDashboard.general.gateway

import app.ui.adapter.PortForwardingAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.FragmentVirtualServerBinding
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.PortForwardingConfig
import app.dialogs.VirtualServerAddDialog
import my.util.EzmUtils
import my.util.ItemDragHelperCallback
import app.gateway.factory.GatewayViewModelFactory as ViewModelFactory
import app.gateway.factory.ViewModelKind
import app.gateway.events.PortForwardingListener
import app.gateway.events.PortForwardingViewModel
import app.gateway.events.UiCallbacks
import app.gateway.events.VirtualServerAddListener
import app.gateway.events.VirtualServerInvalidValueHandler
import app.gateway.events.VirtualServerListListener
import app.gateway.events.VirtualServerListUpdater
import app.gateway.events.VirtualServerVisibilityHandler
import app.gateway.events.VirtualServerVisibilityListener

class VirtualServerFragment : Fragment(), UiCallbacks {
    /**
     * Created lazily on first access; the factory calls requireActivity, so first access must come
     * after the fragment is attached, as it does here in onCreateView.
     */
    val viewModel by viewModels<PortForwardingViewModel>(
        factoryProducer = {
            vmInjection()
        }
    )
    lateinit var adapter: PortForwardingAdapter
    @JvmField var dialog: VirtualServerAddDialog? = null
    lateinit var binding: FragmentVirtualServerBinding

    companion object {
        const val ZERO_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binds the views of the layout, failing on the first missing one
        val view = inflater.inflate(R.layout.fragment_virtual_server, container, false)
        // id always holds the view being looked up, so the exception below names the first missing
        // one; for example, if the RecyclerView is absent, id is R.id.recyclerview when the lookup
        // fails.
        var id = R.id.cl_loading
        val clLoading = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (clLoading != null) {
            id = R.id.recyclerview
            val list = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (list != null) {
                id = R.id.tv_message
                val tvMessage = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvMessage != null) {
                    // Assumes the inflated root is a ConstraintLayout; any other root type throws
                    // ClassCastException here.
                    binding = FragmentVirtualServerBinding(view as ConstraintLayout, clLoading, list, tvMessage, 1)
                    // Tying observers to viewLifecycleOwner rather than the fragment drops them
                    // when the view is destroyed, so a recreated view does not receive duplicate
                    // callbacks.
                    viewModel.listUpdates.observe(
                        viewLifecycleOwner,
                        app.gateway.events.ObserverFunctionAdapter(VirtualServerListUpdater(this))
                    )
                    viewModel.serverList.observe(
                        viewLifecycleOwner,
                        Observer(VirtualServerListListener(this))
                    )
                    viewModel.visibility.observe(
                        viewLifecycleOwner,
                        app.gateway.events.ObserverFunctionAdapter(VirtualServerVisibilityHandler(this))
                    )
                    viewModel.visibilityEvents.observe(
                        viewLifecycleOwner,
                        Observer(VirtualServerVisibilityListener(this))
                    )
                    viewModel.invalidValues.observe(
                        viewLifecycleOwner,
                        app.gateway.events.ObserverFunctionAdapter(VirtualServerInvalidValueHandler(this))
                    )

                    (requireActivity() as OnInterfaceEvent).onInterfaceShown()
                    // The adapter must exist before the ItemTouchHelper is built, because the drag
                    // callback is constructed around it.
                    adapter = PortForwardingAdapter(PortForwardingListener(this))
                    binding.list.adapter = adapter
                    binding.list.layoutManager = LinearLayoutManager(requireContext())

                    ItemTouchHelper(ItemDragHelperCallback(adapter)).attachToRecyclerView(binding.list)
                    return binding.root
                }
            }
        }
        // Reached only when one of the three lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onSave() {
        viewModel.save()
    }

    /**
     * Intentionally does nothing for this screen.
     */
    override fun onRefresh() = Unit

    override fun onReload() {
        EzmUtils.hideKeypad(requireActivity())
        // If serverList has not received a value yet, reload is a no-op apart from hiding the
        // keypad.
        viewModel.serverList.value?.let {
            viewModel.refresh(it)
        }
    }

    override fun onCancel() {
        val parent = requireActivity()
        val items = PortForwardingConfig(true)
        // Kept in a field so the dialog stays reachable after it is shown; each call replaces any
        // earlier reference.
        dialog = VirtualServerAddDialog(parent.application, false, items, VirtualServerAddListener(this))
        // The flags are set before show so the dialog starts in that state.
        dialog!!.apply {
            isLoading = true
            isSaving = true
            isInitialized = true
            show(parent.supportFragmentManager, "VirServerDia")
        }
    }

    /**
     * Reads networkId, subtitle and hint from the host activity on each call, which happens only
     * when the lazy view model is first created.
     */
    private fun vmInjection(): ViewModelFactory {
        val application = requireActivity().application
        val host = requireActivity() as OnInterfaceEvent
        return ViewModelFactory(ViewModelKind.VirtualServer, application, host.networkId, host.subtitle, host.hint)
    }
}
