/*
 * Shows a network switch's live CPU and memory readings and a user-editable list of ping targets.
 * The view model is built from the host activity's network id, MAC and server-sent-events API.
 * onCreateView wires the ping list adapter and two WebViews running local HTML charts.
 * onViewCreated starts a status refresh and observes view-model LiveData, pushing chart data into
 * the pages and rebuilding ping rows. A bottom-sheet dialog adds, renames or deletes a ping host
 * and reports back through PingDialogListener.
 */
package solvoto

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
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.telrotra.ui.MultiActionClickListener
import base.BaseFragment
import app.binding.SolvoToBinding
import app.clicks.ClickDispatcher
import app.ui.ConfirmHostClickListener
import app.ui.DismissDialogClickListener
import app.ui.adapter.PingListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SolvoToActivity
import com.lorsara.telrotra.R
import callbacks.DiagEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.data.PingInformation
import my.util.EzmUtils
import viewmodels.DeviceDetailViewModelFactory
import viewmodels.DeviceType

class SolvoToFragment : BaseFragment<SolvoToActivity>(), PingListAdapter.OnPingClickListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    lateinit var binding: SolvoToBinding
    lateinit var pingAdapter: PingListAdapter
    /**
     * The host activity must implement DiagEventListener, or the casts throw a ClassCastException
     * on first access to viewModel.
     */
    val viewModel: SwitchActCPUViewModel by viewModels(
        factoryProducer = {
            DeviceDetailViewModelFactory(
                DeviceType.SwitchActCpu.INSTANCE,
                requireActivity().application,
                (requireActivity() as DiagEventListener).getNetworkId(),
                (requireActivity() as DiagEventListener).getMac(),
                (requireActivity() as DiagEventListener).getSseApi()
            )
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_switch_act_cpu, container, false)
        binding = SolvoToBinding.bind(view)
        binding.tvNewPing.setOnClickListener(ClickDispatcher(25,this))
        pingAdapter = PingListAdapter(this)
        binding!!.rvPing.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = pingAdapter
        }

        val bgColor = ContextCompat.getColor(requireContext(),R.color.background_layout)
        // JavaScript is enabled so the later evaluateJavascript calls can reach the page's
        // reqListener function; each chart loads from app assets.
        binding.wvCpu.let {
            it.setBackgroundColor(bgColor)
            it.settings.apply {
                javaScriptEnabled = true
            }
            it.webViewClient = CpuWebClient(this)
            it.loadUrl("file:///android_asset/device_realtime_percentage.html")
        }
        binding.wvMemory.let {
            it.setBackgroundColor(bgColor)
            it.settings.apply {
                javaScriptEnabled = true
            }
            it.webViewClient = MemoryWebClient(this)
            it.loadUrl("file:///android_asset/device_realtime_memory.html")
        }

        return binding.root
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            // The refresh runs on Dispatchers.Default in viewModelScope, so it is off the main
            // thread and outlives this view, not the view model.
            viewModelScope.launch(Dispatchers.Default) {
                refreshStatus(false, false)
            }
            loading.observe(viewLifecycleOwner) {
                // INVISIBLE rather than GONE keeps the three loading labels' space, so the layout
                // does not shift when loading toggles.
                val visibility = if (it) View.VISIBLE else View.INVISIBLE
                binding.tvCpuLoading.visibility = visibility
                binding.tvMemoryLoading.visibility = visibility
                binding.tvPingLoading.visibility = visibility
            }

            // Each CPU update sends the current request parameters to the chart page and shows the
            // percent, for example 42 becomes "42%".
            cpuState.observe(viewLifecycleOwner) {
                val json = viewModel.requestParam(SwitchActCPUViewModel.ServiceType.CPU)
                binding.wvCpu.evaluateJavascript("reqListener($json);", null)
                binding.tvCpu.text = "${it.percent}%"
            }
            memoryState.observe(viewLifecycleOwner) {
                val json = viewModel.requestParam(SwitchActCPUViewModel.ServiceType.MEMORY)
                binding.wvMemory.evaluateJavascript("reqListener($json);", null)
                binding.tvMemory.text = "${it.percent}%"
                binding.tvCache.text = "${it.cache}%"
            }
            // New pings are capped at five entries: with 4 the button is enabled at full alpha,
            // with 5 or more it is disabled and dimmed to 0.5.
            pingEntries.observe(viewLifecycleOwner) {
                binding.tvNewPing.isEnabled = it.size < 5
                binding.tvNewPing.alpha = if (it.size < 5) 1f else 0.5f

                // A copy of the entry list is handed over with the app context and deviceId, so
                // the call never holds the LiveData's own list.
                EzmUtils.setDefaultPingList(
                    viewModel.appContext(),
                    viewModel.deviceId,
                    it.toMutableList()
                )

                // Earlier responses are kept per host, so rebuilding rows keeps history for hosts
                // still listed; if two rows share a host, the last one wins.
                val oldResponseMap = pingAdapter.currentList.associate { information ->
                    Pair(information.host, information.responseList)
                }
                val pingInfoList = it.map { entry ->
                    val host = entry.host
                    // A host with no earlier row, such as one just added, starts with a fresh
                    // empty response from the view model.
                    val responses = oldResponseMap[host]
                        ?: viewModel.createEmptyResponse()
                    PingInformation(
                        entry.name,
                        host,
                        responses
                    )
                }
                pingAdapter.submitList(pingInfoList)
            }
            selectedIndex.observe(viewLifecycleOwner) {
                // response is null when pingResponses has no value yet; the adapter receives it
                // either way.
                val response = pingResponses.value?.get(it)
                pingAdapter.addResponse(it, response)
            }
        }
    }

    /**
     * A null information opens the dialog in add mode; otherwise it edits that host, whose address
     * then stays fixed.
     */
    fun showPingDialog(listener: PingDialogListener, information: PingInformation?) {
        val isNew = (information == null)
        val addDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetRoundDialog)
        addDialog.setContentView(R.layout.dialog_add_host)
        addDialog.findViewById<TextView>(R.id.tv_title)?.apply {
            text = requireContext().getString(
                if (isNew) R.string.New_Ping else R.string.Edit_Ping
            )
        }
        addDialog.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(
            DismissDialogClickListener(addDialog, 2)
        )
        val confirmTv = addDialog.findViewById<TextView>(R.id.tv_positive)
        confirmTv?.text = requireContext().getString(
            if (isNew) R.string.Apply else R.string.Save
        )
        // If the layout lacks either field, the dialog is dropped without being shown.
        val etAddress = addDialog.findViewById<EditText>(R.id.et_address) ?: return
        val etAlias = addDialog.findViewById<EditText>(R.id.et_alias) ?: return
        etAddress.isEnabled = isNew
        if (!isNew) {
            // In edit mode the address field loses its background and horizontal padding so it
            // reads as plain text.
            etAddress.background = null
            etAddress.setPadding(0, etAddress.paddingTop, 0, etAddress.paddingBottom)
        }
        etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text = etAddress.editableText.trim()
                confirmTv?.isEnabled = (text.length > 0)
                confirmTv?.alpha = if (text.length > 0) 1f else 0.5f
            }
        })
        // Prefilling after the watcher is attached makes afterTextChanged run, so in edit mode the
        // confirm state matches the existing host.
        information?.let {
            etAddress.setText(it.host)
            etAlias.setText(it.hostName)
        }
        confirmTv?.setOnClickListener(
            ConfirmHostClickListener(isNew, etAddress, etAlias, listener, addDialog, 1)
        )

        // Only edit mode shows the delete row, though the delete button's listener is set in both
        // modes.
        if (!isNew) {
            addDialog.findViewById<LinearLayout>(R.id.ll_delete)?.visibility = View.VISIBLE
        }
        addDialog.findViewById<Button>(R.id.btn_delete)?.setOnClickListener(
            MultiActionClickListener(4,listener, addDialog)
        )
        addDialog.show()
    }


    /**
     * The clicked index is captured by the callbacks below, so delete and rename act on the row
     * that opened the dialog.
     */
    override fun onPingClick(index: Int, information: PingInformation) {
        showPingDialog(object : PingDialogListener {
            override fun onPingAdded(alias: String, address: String) {

            }

            override fun onPingDeleted() {
                // pingActive is cleared first, then deletePingAt runs on Dispatchers.Default in
                // the view-model scope.
                viewModel.pingActive = false
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                    viewModel.deletePingAt(index)
                }
            }

            override fun onAliasChanged(newAlias: String) {
                // The adapter row is renamed at once, and the first entry with the same host has
                // its name changed in place without a new value being posted.
                pingAdapter?.updateHostName(index, newAlias)
                viewModel.mutablePingEntries.value
                    ?.firstOrNull { entry -> entry.host == information.host }
                    ?.name = newAlias
            }
        }, information)
    }

    /**
     * The fragment implements these callbacks, which the dialog's confirm and delete listeners
     * receive, for the three outcomes of the ping dialog.
     */
    interface PingDialogListener {
        fun onPingAdded(alias: String, address: String)
        fun onAliasChanged(newAlias: String)
        fun onPingDeleted()
    }

}
