/*
 * Shows a live list of switch clients, which the user can refresh or filter through a dialog. The
 * hosting activity must implement both interfaces the fragment casts it to, since they supply the
 * network id, MAC, stream API, port count, address and name. onCreateView builds the filter
 * options and starts the first refresh. onViewCreated observes loading state and client lists to
 * drive the spinner, the run button, the search menu item and the adapter.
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.SwitchClientBinding
import app.net.ui.ClientOptionDialog
import app.ui.adapter.ClientListAdapter
import com.lorsara.telrotra.R
import my.util.EzmUtils
import solvoto.DiagSource
import solvoto.SwitchClientViewModel
import viewmodels.DeviceDetailViewModelFactory
import viewmodels.DeviceType
import callbacks.DiagEventListener
import java.util.Calendar
import java.util.TimeZone

class SwitchClientFragment : Fragment() {

    private lateinit var binding: SwitchClientBinding
    private var optionsMenu: Menu? = null

    private lateinit var mAdapter: ClientListAdapter

    /**
     * The factory runs on the first access of viewModel, which happens in onCreateView; a host
     * activity that does not implement DiagEventListener makes that access throw a
     * ClassCastException.
     */
    val viewModel by viewModels<SwitchClientViewModel>(
        factoryProducer = {
            val networkId = (requireActivity() as DiagEventListener).networkId
            val mac = (requireActivity() as DiagEventListener).mac
            val sseApi = (requireActivity() as DiagEventListener).sseApi
            DeviceDetailViewModelFactory(DeviceType.SwitchClient.INSTANCE, requireActivity().application, networkId, mac, sseApi)
        }
    )

    /**
     * This is built lazily on the first search tap, so it reads clientFilters only after
     * buildFilterOptions has filled them in onCreateView.
     */
    private val clientOptionDialog by lazy {
        val portList = viewModel.clientFilters
        ClientOptionDialog(requireContext(), OnRegisterCallback(this), portList)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val itemView = inflater.inflate(R.layout.fragment_switch_client, container, false)
        binding = SwitchClientBinding.bind(itemView)

        setHasOptionsMenu(true)

        binding.llRun.setOnClickListener {
            viewModel.refresh()
        }

        val diagSource = requireActivity() as DiagSource
        // This must run before the dialog is first created, because the dialog takes the filter
        // list when it is constructed.
        viewModel.buildFilterOptions(diagSource.portCount, diagSource.address, diagSource.name)

        mAdapter = ClientListAdapter()
        binding.rvClient.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }

        // Starts the initial load as soon as the view is built, without waiting for a tap on the
        // run button.
        viewModel.refresh()

        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.clLoading.setVisibility(
                if (loading) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )
            binding.llRun.isEnabled = !loading
            binding.llRun.alpha = if (loading) {
                0.5f
            } else {
                1f
            }

            // optionsMenu stays null until onCreateOptionsMenu runs, so a loading change that
            // arrives earlier leaves the search item untouched until the next emission.
            optionsMenu?.findItem(R.id.search)?.also {
                it.isEnabled = !loading
                it.icon?.let { drawable ->
                    drawable.alpha = if (loading) {
                        // 130 out of 255 is about 0.51, which dims the icon to match the 0.5 alpha
                        // of the run button.
                        130
                    } else {
                        255
                    }
                }
            }
        }

        viewModel.clients.observe(viewLifecycleOwner) { clients ->
            val sb = "${clients.size} ${requireContext().getString(R.string.Live_Clients_Unit)}"
            // The prefix is empty, so the count is shown without parentheses
            binding.tvFilter.text = if ("".isEmpty()) {
                sb
            } else {
                " (%s)".format(sb)
            }
            // Dividing the current millis by 1000 gives seconds, so 5000 ms becomes 5; the
            // yyyy/MM/dd pattern shows only the day of the emission, not its time.
            binding.tvLastUpdate.text =
                "${requireContext().getString(R.string.Last_Updated)} ${
                    EzmUtils.convertSecondToDateString(
                        Calendar.getInstance().timeInMillis / 1000,
                        TimeZone.getDefault(),
                        "yyyy/MM/dd"
                    )
                }"
            mAdapter.submitList(clients)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Kept so the loading observer can later enable or dim the search item.
        optionsMenu = menu
        inflater.inflate(R.menu.menu_live_clients, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> {
                // A loading value of null, before the first emission, also lets the dialog open.
                if (viewModel.loading.value != true) {
                    clientOptionDialog.dialog.show()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
