/*
 * Shows a switch's ARP table in a RecyclerView, with a run control, a loading overlay and a search
 * menu item that opens a filter dialog. onCreateView inflates the layout, checks it, builds the
 * binding, wires the run click and the adapter, and then calls viewModel.subscribe().
 * onViewCreated observes the loading and arpEntries LiveData to enable or dim the controls and
 * refill the list. The host activity must implement DiagEventListener, because the view model
 * factory reads networkId, mac and sseApi from it. The menu is stored when it is created so the
 * loading observer can disable search, and before that the null-safe call skips this step.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentSwitchArpTableBinding
import app.clicks.ClickDispatcher
import app.net.ui.ArpOptionDialog
import app.ui.adapter.ArpTableAdapter
import callbacks.DiagEventListener as OnDiagEvent
import com.lorsara.telrotra.R
import java.util.Calendar
import java.util.TimeZone
import my.util.EzmUtils
import solvoto.SwitchArpViewModel
import viewmodels.DeviceDetailViewModelFactory
import viewmodels.DeviceType

class SwitchArpTableFragment: Fragment() {

    lateinit var binding: FragmentSwitchArpTableBinding
    var menu: Menu? = null
    lateinit var mAdapter: ArpTableAdapter

    /**
     * The factory lambda runs only on first access, which is in onCreateView after attachment. The
     * model is then kept for this fragment across view recreation.
     */
    val viewModel by viewModels<SwitchArpViewModel> {
        val networkId = (requireActivity() as OnDiagEvent).networkId
        val mac = (requireActivity() as OnDiagEvent).mac
        val sseApi = (requireActivity() as OnDiagEvent).sseApi
        DeviceDetailViewModelFactory(
            DeviceType.SwitchArp.INSTANCE,
            requireActivity().application,
            networkId,
            mac,
            sseApi)
    }

    /**
     * This is lazy because requireContext would throw before attachment, so the dialog is built on
     * the first search tap.
     */
    val searchDialog by lazy {
        ArpOptionDialog(
            requireContext(),
            ArpFilterCallback(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_switch_arp_table, container, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every required child view must be present
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_info)
            ?: throw missingView(R.id.cl_info)
        val clLoading = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_loading)
            ?: throw missingView(R.id.cl_loading)
        ViewBindings.findChildViewById<ImageView>(view, R.id.iv_filter)
            ?: throw missingView(R.id.iv_filter)
        ViewBindings.findChildViewById<ImageView>(view, R.id.iv_run)
            ?: throw missingView(R.id.iv_run)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_filter)
            ?: throw missingView(R.id.ll_filter)
        val llRun = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_run)
            ?: throw missingView(R.id.ll_run)
        ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_run)
            ?: throw missingView(R.id.pb_run)
        val rvClient = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_client)
            ?: throw missingView(R.id.rv_client)
        val tvFilter = ViewBindings.findChildViewById<TextView>(view, R.id.tv_filter)
            ?: throw missingView(R.id.tv_filter)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_index)
            ?: throw missingView(R.id.tv_index)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_ip)
            ?: throw missingView(R.id.tv_ip)
        val tvLastUpdate = ViewBindings.findChildViewById<TextView>(view, R.id.tv_last_update)
            ?: throw missingView(R.id.tv_last_update)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_mac)
            ?: throw missingView(R.id.tv_mac)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_vlan)
            ?: throw missingView(R.id.tv_vlan)
        binding = FragmentSwitchArpTableBinding(
            view as ConstraintLayout,
            clLoading,
            llRun,
            rvClient,
            tvFilter,
            tvLastUpdate
        )
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)

        binding.llRun.setOnClickListener(ClickDispatcher(26, this))
        mAdapter = ArpTableAdapter()
        binding.rvClient.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        // This runs on every onCreateView, so a view recreated from the back stack calls subscribe
        // again on the same view model.
        viewModel.subscribe()

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only a loading value of true blocks the dialog, so a null value still lets search open.
        if (item.itemId == R.id.search && viewModel.loading.value != true)
            searchDialog.dialog.show()
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed. While
        // loading, the overlay shows, run is disabled at half alpha, and the search icon drops to
        // alpha 130 of 255.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.clLoading.setVisibility(if (it) View.VISIBLE else View.GONE)
            binding.llRun.isEnabled = !it
            binding.llRun.alpha = if (it) 0.5F else 1F
            menu?.findItem(R.id.search)?.apply {
                isEnabled = !it
                icon?.apply {
                    alpha = if (it) 130 else 255
                }
            }
        }
        // The count label is the size followed by the ARP_Unit string; for example, 12 entries
        // give "12 " plus that unit. The last-updated date is the device's current time in
        // seconds, formatted as yyyy/MM/dd in the default time zone, so it shows when the latest
        // list arrived.
        viewModel.arpEntries.observe(viewLifecycleOwner) { entries ->
            val number = entries.size.toString() + " " + requireContext().getString(R.string.ARP_Unit)

            binding.tvFilter.text = if ("".isEmpty()) number else " ($number)"

            binding.tvLastUpdate.text = requireContext().getString(R.string.Last_Updated) +
                    " " + EzmUtils.convertSecondToDateString(
                Calendar.getInstance().timeInMillis / 1000,
                TimeZone.getDefault(),
                "yyyy/MM/dd"
            )

            mAdapter.submitList(entries)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The reference is stored before inflation, but it is the same Menu object, so the search
        // item inflated from menu_live_clients is found later by the loading observer.
        this.menu = menu
        inflater.inflate(R.menu.menu_live_clients, menu)
    }

    companion object {
        @JvmField
        val zero = 0
    }
}
