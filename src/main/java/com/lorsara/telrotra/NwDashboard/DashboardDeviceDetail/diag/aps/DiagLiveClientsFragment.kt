/*
 * Shows a live, filterable list of connected clients for one device, fed by a LiveClientsViewModel
 * that the hosting activity configures with its network id, MAC and SSE API. onCreateView looks up
 * and binds the views by hand, and wires the filter row, the close text, the search box and the
 * RecyclerView adapter. onViewCreated then observes three view-model states, which drive the
 * loading overlay, the header text with the list contents, and the search panel's visibility. The
 * subscription runs only between onResume and onPause. The search menu item and the close text
 * switch filter mode on and off, together with the activity toolbar.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps

import app.ui.adapter.LiveClientAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import callbacks.DiagEventListener as OnDiagEvent
import com.lorsara.telrotra.R
import app.connectivity.LiveClientsQueryListener
import app.connectivity.LiveClientsViewModel
import databinding.FragmentDiagLiveClientsBinding
import app.dialogs.OptionDialog
import viewmodels.DeviceDetailViewModelFactory
import viewmodels.DeviceType

class DiagLiveClientsFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The factory runs on first access to viewModel, so it needs an attached activity; if that
     * activity does not implement DiagEventListener, the casts throw ClassCastException.
     */
    val viewModel by viewModels<LiveClientsViewModel> {
        DeviceDetailViewModelFactory(
            DeviceType.LiveClients.INSTANCE,
            requireActivity().application,
            (requireActivity() as OnDiagEvent).getNetworkId(),
            (requireActivity() as OnDiagEvent).getMac(),
            (requireActivity() as OnDiagEvent).getSseApi()
        )
    }

    /**
     * The dialog is built on the first filter tap, not on creation, and it receives osNames as the
     * view model holds it at that moment.
     */
    val filterPopup = lazy {
        val titleName = requireContext().getString(R.string.Filter_by)
        OptionDialog(
            requireContext(),
            LiveClientsListener(this),
            true,
            viewModel.osNames,
            titleName
        )
    }

    lateinit var binding: FragmentDiagLiveClientsBinding
    private lateinit var mAdapter: LiveClientAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_diag_live_clients, container, false)

        // Every child view is required; a missing one is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val clLoading = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.cl_loading)
            ?: throw missingView(R.id.cl_loading)
        val clSearch = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.cl_search)
            ?: throw missingView(R.id.cl_search)
        val ivFilter = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_filter)
            ?: throw missingView(R.id.iv_filter)
        val llFilter = ViewBindings.findChildViewById<LinearLayout>(root, R.id.ll_filter)
            ?: throw missingView(R.id.ll_filter)
        val rvClient = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_client)
            ?: throw missingView(R.id.rv_client)
        val searchView = ViewBindings.findChildViewById<SearchView>(root, R.id.search_view)
            ?: throw missingView(R.id.search_view)
        val tvClose = ViewBindings.findChildViewById<TextView>(root, R.id.tv_close)
            ?: throw missingView(R.id.tv_close)
        val tvFilter = ViewBindings.findChildViewById<TextView>(root, R.id.tv_filter)
            ?: throw missingView(R.id.tv_filter)

        // The root is cast to ConstraintLayout, so the layout's root element must be one, or this
        // throws ClassCastException.
        binding = FragmentDiagLiveClientsBinding(
            root as ConstraintLayout,
            clLoading,
            clSearch,
            ivFilter,
            llFilter,
            rvClient,
            searchView,
            tvClose,
            tvFilter,
            1
        )
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)

        binding.run {
            llFilter.setOnClickListener { handleFilter() }
            tvClose.setOnClickListener { handleFilterClose() }

            (searchView as SearchView).run {
                setOnQueryTextListener(LiveClientsQueryListener(this@DiagLiveClientsFragment))
                // Each time the box gains focus, its text is cleared and it is reset to
                // single-line text with a search IME action.
                setOnQueryTextFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        searchView.findViewById<TextView>(androidx.appcompat.R.id.search_src_text)
                            .apply {
                                this.setText("")
                                imeOptions = EditorInfo.IME_ACTION_SEARCH
                                inputType = InputType.TYPE_CLASS_TEXT
                                background = null
                            }
                    }
                }
            }

            // The adapter must exist before onViewCreated, because the filteredClientsState
            // observer submits lists to it.
            mAdapter = LiveClientAdapter(true)
            (rvClient as RecyclerView).run {
                layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                adapter = mAdapter
            }
        }

        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // do not touch a stale binding.
        viewModel.connectedState.observe(viewLifecycleOwner) {
            binding.clLoading.visibility =
                if (it) View.VISIBLE
                else View.GONE
        }

        viewModel.filteredClientsState.observe(viewLifecycleOwner) {
            // A missing or out-of-range index falls back to "All". For example, null becomes -1,
            // giving "All"; index 2 with two osNames also gives "All"; index 0 gives osNames[0].
            // The header then reads, for example, "All (5 <unit>)".
            val platformIndex = viewModel.platformIndexState.value ?: -1
            val platformName = if (platformIndex < 0 || platformIndex >= viewModel.osNames.size)
                requireContext().getString(R.string.All)
            else
                viewModel.osNames[platformIndex]

            (binding.tvFilter as TextView).text = "$platformName (${it.size} ${requireContext().getString(R.string.Live_Clients_Unit)})"

            mAdapter.submitList(it)
        }

        // This state is switched on by the search menu item and off by handleFilterClose.
        viewModel.filterActiveState.observe(viewLifecycleOwner) {
            binding.clSearch.visibility =
                if (it) View.VISIBLE
                else View.GONE
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_live_clients, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Filter mode turns on, the observer shows the search panel, the toolbar hides, and
        // focusing the box clears any earlier query; the call still falls through to super for
        // every item.
        if (item.itemId == R.id.search) {
            // Show search
            viewModel.setFilterActive(true)
            (requireActivity() as OnDiagEvent).setToolbarVisible(false)
            binding.searchView.requestFocus()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, this keeps the live feed running only while the fragment is
        // resumed; onResume restarts it even on the first resume.
        viewModel.stopSubscription()
    }

    override fun onResume() {
        super.onResume()
        viewModel.restartSubscription()
    }

    /*
        Callbacks
     */

    private fun handleFilter() {
        // With no selection yet, -1 is passed to the dialog.
        filterPopup.value.showWithSelection(viewModel.selectedIndex.value ?: -1)
    }

    /**
     * Undoes the search menu action: the toolbar returns and, through filterActiveState, the
     * search panel hides.
     */
    private fun handleFilterClose() {
        (requireActivity() as OnDiagEvent).setToolbarVisible(true)
        viewModel.setFilterActive(false)
    }
}
