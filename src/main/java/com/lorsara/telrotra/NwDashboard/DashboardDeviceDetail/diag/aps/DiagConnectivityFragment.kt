/*
 * Shows connectivity diagnostics for one device: a speed test against a chosen server and an
 * editable list of ping hosts. The view model is keyed by the activity intent's mac and networkId
 * and gets its services from the host activity through DiagEventListener. onCreateView inflates
 * the view, wires clicks, creates the ping adapter and starts loading. onViewCreated then observes
 * the view model's LiveData to drive the loading overlay, run button, server row, speed gauges and
 * ping list. Host dialogs report back through DiagnosticCallback, and pause and resume stop and
 * restart the view model's subscription.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps

import app.ui.adapter.PingListAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.blongho.country_data.World
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.NetworkStatInfo
import app.connectivity.AliasDialogClickListener
import app.connectivity.ConnectivityViewModel
import databinding.FragmentDiagConnectivityBinding
import callbacks.DiagEventListener
import diag.PingResponseSummary
import my.data.PingInformation
import my.util.EzmUtils
import viewmodels.SseViewModelFactory

/**
 * Connectivity diagnostics fragment (Speed test & PING).
 */
class DiagConnectivityFragment : BaseFragment<DiagActivity>(),
    PingListAdapter.OnPingClickListener {

    /**
     * Built lazily on first access, so it must not be touched before the fragment is attached.
     * Missing intent extras become empty strings, and the host activity must implement
     * DiagEventListener or the cast throws.
     */
    val viewModel: ConnectivityViewModel by viewModels {
        SseViewModelFactory(
            this@DiagConnectivityFragment.requireActivity().application,
            this@DiagConnectivityFragment.requireActivity().intent.getStringExtra("mac") ?: "",
            this@DiagConnectivityFragment.requireActivity().intent.getStringExtra("networkId") ?: "",
            (requireActivity() as DiagEventListener).getDolphinService(),
            (requireActivity() as DiagEventListener).getSseApi()
        )
    }
    /**
     * Assigned in onCreateView; the observers in onViewCreated depend on that order.
     */
    lateinit var binding: FragmentDiagConnectivityBinding
    lateinit var pingAdapter: PingListAdapter

    /**
     * Opens the dialog in edit mode for an existing row. A rename updates the adapter row at once,
     * then tells the view model using the unchanged host; a delete goes by list position.
     */
    override fun onPingClick(position: Int, information: PingInformation) {
        showPingHostDialog(object : DiagnosticCallback {
            override fun onHostNameChanged(name: String) {
                pingAdapter.updateHostName(position, name)
                viewModel.renamePingHost(information.host, name)
            }

            override fun onDeleted() {
                viewModel.deletePingHost(position)
            }
        }, information)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadingStateLive.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.clLoading.visibility = View.VISIBLE
            } else {
                binding.clLoading.visibility = View.GONE
            }
        }
        viewModel.speedTestRunningLive.observe(viewLifecycleOwner) { isRunning ->
            if (isRunning) {
                binding.ivRun.visibility = View.GONE
                binding.pbRun.visibility = View.VISIBLE
            } else {
                binding.pbRun.visibility = View.GONE
                binding.ivRun.visibility = View.VISIBLE
            }
            // Controls are locked only while a speed test runs and a server is already selected; with no
            // selection they stay usable.
            val disable = isRunning && viewModel.selectedResultLive.value != null
            binding.clServer.isEnabled = !disable
            if (disable) {
                binding.llRun.isEnabled = false
                binding.llRun.alpha = 0.5f
            } else {
                binding.llRun.isEnabled = true
                binding.llRun.alpha = 1f
            }
        }
        // Choosing a server always re-enables the server row and run button, even if a test is
        // still running.
        viewModel.selectedResultLive.observe(viewLifecycleOwner) { location ->
            binding.tvServer.text = location.name
            binding.ivCountry.setImageResource(World.getFlagOf(location.countryCode))
            binding.clServer.isEnabled = true
            binding.llRun.isEnabled = true
            binding.llRun.alpha = 1f
        }
        // A null record resets both gauges to zero, blanks the texts and hides the last-update
        // line.
        viewModel.latestSpeedRecordLive.observe(viewLifecycleOwner) { record ->
            if (record != null) {
                binding.tvDownload.text = viewModel.formatSpeedText(record.download)
                binding.pbDownload.progress = viewModel.gaugePercent(record.download)
                binding.tvUpload.text = viewModel.formatSpeedText(record.upload)
                binding.pbUpload.progress = viewModel.gaugePercent(record.upload)
                binding.tvLastUpdate.text =
                    "${requireContext().getString(R.string.Last_Update)} ${record.dateString}"
                binding.tvLastUpdate.visibility = View.VISIBLE
            } else {
                binding.tvDownload.text = ""
                binding.pbDownload.progress = 0
                binding.tvUpload.text = ""
                binding.pbUpload.progress = 0
                binding.tvLastUpdate.visibility = View.GONE
            }
        }
        // At most five hosts can be added: with five or more, New Ping is dimmed and disabled. The
        // list is also stored through EzmUtils under the device mac.
        viewModel.pingHostsLive.observe(viewLifecycleOwner) { hosts ->
            binding.tvNewPing.alpha = if (hosts.size < 5) 1f else 0.5f
            binding.tvNewPing.isEnabled = hosts.size < 5
            EzmUtils.setDefaultPingList(
                requireContext(),
                viewModel.mac,
                hosts.toMutableList()
            )
            // Earlier ping histories are carried over by host, so renaming a host keeps its
            // results. For example, old hosts [a, b] and new hosts [b, c] give b its old history
            // and c a fresh one from createPingHistory. If two rows share a host, the last one put
            // wins the map entry.
            val oldList = pingAdapter.currentList
            val oldMap = HashMap<String, PingResponseSummary>(oldList.size).apply {
                oldList.forEach {
                    put(it.host, it.responseList)
                }
            }
            val newList = ArrayList<PingInformation>(hosts.size).apply {
                hosts.forEach {
                    add(PingInformation(it.name, it.host, oldMap[it.host] ?: viewModel.createPingHistory()))
                }
            }
            pingAdapter.submitList(newList)
        }

        // Each index change appends that host's latest status to its row. When no statuses have
        // arrived yet, null is passed.
        viewModel.selectedIndexLive.observe(viewLifecycleOwner) { index ->
            val statuses = viewModel.pingStatusesLive.value
            pingAdapter.addResponse(index, statuses?.get(index))
        }
    }

    /**
     * Stops the view model's subscription while the fragment is not visible.
     */
    override fun onPause() {
        super.onPause()
        viewModel.stopSubscribe()
    }

    /**
     * The view model decides whether ping needs restarting.
     */
    override fun onResume() {
        super.onResume()
        viewModel.restartPingIfSubscribed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view =
            inflater.inflate(R.layout.fragment_diag_connectivity, container, false)
        binding = FragmentDiagConnectivityBinding.bind(view)

        binding.llRun.setOnClickListener {
            viewModel.runSpeedLogic()
        }
        binding.clServer.setOnClickListener {
            showSelectLocationDialog()
        }
        binding.tvNewPing.setOnClickListener {
            showPingHostDialog(object : DiagnosticCallback {
                // Only adding matters in this flow; rename and delete do nothing because the host
                // does not exist yet.
                override fun onHostChanged(name: String, newHost: String) = viewModel.addPingHost(name, newHost)
                override fun onHostNameChanged(name: String) {}

                override fun onDeleted() {}
            }, null)
        }

        // The speed test section is shown only to the Admin role; the ping list is always shown.
        if ((requireActivity() as DiagEventListener).getRole() == NetworkStatInfo.Role.Admin) {
            binding.llSpeedTest.visibility = View.VISIBLE
        } else {
            binding.llSpeedTest.visibility = View.GONE
        }
        // Must exist before onViewCreated registers observers that call submitList and
        // addResponse.
        pingAdapter = PingListAdapter(this)
        binding.rvPing.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPing.adapter = pingAdapter


        // Runs on every view creation, including when the fragment returns from the back stack.
        viewModel.loadDefaultPingHosts()
        viewModel.startSpeedTest()
        return view
    }

    /**
     * If locations are not loaded yet, this only requests them and shows nothing, so the user has
     * to tap again.
     */
    private fun showSelectLocationDialog() {
        if(viewModel.testLocations == null){
            viewModel.getTestServerLocations()
            return
        }
        BottomSheetDialog(requireContext(), R.style.BottomSheetRoundDialog).apply {
            setContentView(R.layout.dialog_select_location)
            val adapter = SelectLocationAdapter(
                this@DiagConnectivityFragment.requireContext(),
                viewModel.testLocations!!
            )
            findViewById<ListView>(R.id.list_view)!!.adapter = adapter
            findViewById<TextView>(R.id.tv_title)!!.text = context.getString(R.string.Select_Location)
            // Pre-checks the row whose key matches the current selection. With no selection or no
            // match, it falls back to row 0.
            var selVal = 0
            val selKey = viewModel.selectedResultLive.value?.key
            val list = viewModel.testLocations!!
            for (i in list.indices) {
                if (list[i].key == selKey) {
                    selVal = i
                    break
                }
            }
            findViewById<ListView>(R.id.list_view)!!.setItemChecked(selVal, true)
            // The clicked index is a position in testLocations, because the adapter was built from
            // that same list.
            findViewById<ListView>(R.id.list_view)!!.setOnItemClickListener { _, _, index, _ ->
                viewModel.selectServer(index)
                dismiss()
            }
            show()
        }
    }

    /**
     * A null address opens add mode; a non-null one opens edit mode with that host's values filled
     * in.
     */
    fun showPingHostDialog(callback: DiagnosticCallback, address: PingInformation?) {
        val newAdd = address == null
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetRoundDialog).apply {
            setContentView(R.layout.dialog_add_host)
            findViewById<TextView>(R.id.tv_title)?.text = if (newAdd)
                requireContext().getString(R.string.New_Ping)
            else
                requireContext().getString(R.string.Edit_Ping)
            findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener { dismiss() }
        }
        val positiveTV = dialog.findViewById<TextView>(R.id.tv_positive)
        positiveTV?.text = if (newAdd)
            requireContext().getString(R.string.Apply)
        else
            requireContext().getString(R.string.Save)

        // If the layout lacks either field, the dialog is never shown.
        val etAddress = dialog.findViewById<EditText>(R.id.et_address) ?: return
        val etAlias = dialog.findViewById<EditText>(R.id.et_alias) ?: return

        // In edit mode the host is fixed and only the alias can change. Removing the background
        // and side padding makes the field read as plain text.
        etAddress.isEnabled = newAdd
        if (!newAdd) {
            etAddress.background = null
            etAddress.setPadding(0, etAddress.paddingTop, 0, etAddress.paddingBottom)
        }

        // The watcher is registered before setText, so filling in an existing host enables the
        // positive button right away.
        etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Input made only of spaces counts as empty, so the button stays disabled and
                // dimmed.
                val suc = etAddress.editableText.trim().isNotEmpty()
                positiveTV?.isEnabled = suc
                positiveTV?.alpha = if (suc) 1f else 0.5f
            }
        })

        if (address != null) {
            etAddress.setText(address.host)
            etAlias.setText(address.hostName)
        }
        // The click listener gets the mode, both fields, the callback and the dialog, and handles
        // the positive action.
        positiveTV?.setOnClickListener(
            AliasDialogClickListener(
                newAdd,
                etAddress,
                etAlias,
                callback,
                dialog
            )
        )
        // The delete row is shown only when editing, though its button listener is attached in
        // both modes.
        if (!newAdd) {
            dialog.findViewById<LinearLayout>(R.id.ll_delete)?.visibility = View.VISIBLE
        }
        dialog.findViewById<Button>(R.id.btn_delete)?.setOnClickListener {
            callback.onDeleted()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * onHostChanged defaults to a no-op, so edit callers only need to implement rename and delete.
     * onAddHost and onEditAlias forward to the main methods.
     */
    interface DiagnosticCallback {
        fun onHostChanged(name: String, newHost: String) {}
        fun onHostNameChanged(name: String)
        fun onDeleted()
        // The host dialog's names: add (alias, host) and rename.
        fun onAddHost(alias: String, host: String) = onHostChanged(alias, host)
        fun onEditAlias(alias: String) = onHostNameChanged(alias)
    }

    /** The New Ping button's dialog as the click dispatcher opens it. */
    fun runTest(callback: DiagnosticCallback, address: PingInformation?) = showPingHostDialog(callback, address)

    companion object {
        const val ZERO_INDEX = 0
    }
}
