/*
 * Runs a cable test screen for a switch: the user picks ports, starts the test through the view
 * model and sees the results in a list. onCreateView inflates the layout, checks each required
 * child view by id, builds the binding, and wires two lists: a port picker fed by the view model's
 * port data and selected ports, and a results list. onViewCreated observes the view model's
 * loading, running, result and selection live data to switch visibility, colours and enabled
 * states. The view model is built lazily from values supplied by the host activity, and the port
 * selection is saved for the device's mac when the fragment is destroyed.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.adapter.CableTestAdapter
import app.ui.adapter.PortAdapter3
import app.binding.CableTestContentBinding
import callbacks.DiagEventListener as OnDiagEvent
import com.lorsara.telrotra.R
import my.util.EzmUtils
import solvoto.CableTestPortListener
import solvoto.SwitchCableTestViewModel
import solvoto.DiagSource as OnSwitchPortsEvent
import viewmodels.DeviceDetailViewModelFactory
import viewmodels.DeviceType
import java.util.Calendar
import java.util.TimeZone

class SwitchCableTestFragment : Fragment() {


    /**
     * The factory runs on the first access of viewModel, so the activity must then implement both
     * OnDiagEvent and OnSwitchPortsEvent, or the casts throw ClassCastException.
     */
    val viewModel by viewModels<SwitchCableTestViewModel> {
        val networkId = (requireActivity() as OnDiagEvent).networkId
        val mac = (requireActivity() as OnDiagEvent).mac
        val sseApi = (requireActivity() as OnDiagEvent).sseApi
        val portDataHandler = (requireActivity() as OnSwitchPortsEvent).portData
        DeviceDetailViewModelFactory(DeviceType.SwitchCableTest.INSTANCE, requireActivity().application, networkId, mac, sseApi, portDataHandler)
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CableTestContentBinding

    /**
     * Public and lateinit, so other code can use it only after onCreateView has run.
     */
    lateinit var mAdapterPort: PortAdapter3
    private lateinit var mAdapter: CableTestAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_switch_cable_test, container, false)
        // id of the view being looked up, reported when it is missing
        var missingId = R.id.cl_info
        // Each step stores its id in missingId before the lookup and returns null from run on a
        // miss, so the message names the first absent view; e.g. if cl_status is missing, lookup
        // stops there with missingId set to R.id.cl_status.
        val boundViews = run {
            // cl_info, tv_disabled and tv_index are only checked for presence and are not passed
            // to the binding.
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_info) ?: return@run null
            missingId = R.id.cl_loading
            val clLoading = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_loading) ?: return@run null
            missingId = R.id.cl_status
            val clStatus = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_status) ?: return@run null
            missingId = R.id.iv_disabled
            val ivDisabled = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_disabled) ?: return@run null
            missingId = R.id.iv_disconnected
            val ivDisconnected = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_disconnected) ?: return@run null
            missingId = R.id.iv_test
            val ivTest = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_test) ?: return@run null
            missingId = R.id.ll_content
            val llContent = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_content) ?: return@run null
            missingId = R.id.ll_result
            val llResult = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_result) ?: return@run null
            missingId = R.id.ll_test
            val llTest = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_test) ?: return@run null
            missingId = R.id.pb_test
            val pbTest = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_test) ?: return@run null
            missingId = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view) ?: return@run null
            missingId = R.id.rv_result
            val rvResult = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_result) ?: return@run null
            missingId = R.id.tv_disabled
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_disabled) ?: return@run null
            missingId = R.id.tv_disconnected
            val tvDisconnected = ViewBindings.findChildViewById<TextView>(view, R.id.tv_disconnected) ?: return@run null
            missingId = R.id.tv_index
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_index) ?: return@run null
            missingId = R.id.tv_last_update
            val tvLastUpdate = ViewBindings.findChildViewById<TextView>(view, R.id.tv_last_update) ?: return@run null
            missingId = R.id.tv_pair_a
            val tvPairA = ViewBindings.findChildViewById<TextView>(view, R.id.tv_pair_a) ?: return@run null
            missingId = R.id.tv_pair_b
            val tvPairB = ViewBindings.findChildViewById<TextView>(view, R.id.tv_pair_b) ?: return@run null
            missingId = R.id.tv_pair_c
            val tvPairC = ViewBindings.findChildViewById<TextView>(view, R.id.tv_pair_c) ?: return@run null
            missingId = R.id.tv_pair_d
            val tvPairD = ViewBindings.findChildViewById<TextView>(view, R.id.tv_pair_d) ?: return@run null
            missingId = R.id.tv_test
            val tvTest = ViewBindings.findChildViewById<TextView>(view, R.id.tv_test) ?: return@run null
            // The inflated root is cast to ConstraintLayout, so the layout's root must be that
            // type or this throws ClassCastException.
            CableTestContentBinding(
                view as ConstraintLayout, clLoading, clStatus,
                ivDisabled, ivDisconnected, ivTest, llContent, llResult,
                llTest, pbTest, recyclerView, rvResult, tvDisconnected,
                tvLastUpdate, tvPairA, tvPairB, tvPairC, tvPairD,
                tvTest
            )
        }
        // A null result means a lookup failed, reported with the resource name of missingId.
        binding = boundViews
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        // Tapping calls subscribe; the loading and selection observers disable this view while
        // loading or when no port is selected.
        binding.scrollContainer.setOnClickListener {
            viewModel.subscribe()
        }

        val adapterPortHandler = viewModel.portDataHandler
        val adapterPortSelectedPorts = viewModel.getSelectedPorts()
        val adapterPortPortListener = CableTestPortListener(this@SwitchCableTestFragment)
        // The port adapter gets the handler, the selected ports read at creation time and a
        // listener holding this fragment.
        mAdapterPort = PortAdapter3(adapterPortHandler, adapterPortSelectedPorts, adapterPortPortListener)


        binding.listView.apply {
            // portDataHandler is force-unwrapped, so a null handler throws here; one-row devices
            // get a single horizontal row, others a horizontal grid of 2 rows.
            layoutManager = if(viewModel.portDataHandler!!.isOneRow()) LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) else GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false)
            adapter = mAdapterPort
        }

        mAdapter = CableTestAdapter()
        binding.inputView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }

        return binding.root

    }

    override fun onDestroy() {
        val selectedPorts = viewModel.getSelectedPorts()
        // Stores the current selection under viewModel.mac; requireContext() throws if the
        // fragment is no longer attached by then.
        EzmUtils.setDefaultCableTestPorts(requireContext(), viewModel.mac, selectedPorts)
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // True switches the run control to the running background, hides tertiaryIcon, shows card,
        // and disables both the run control and the port list; false reverses each change.
        viewModel.loading.observe(viewLifecycleOwner, {
            binding.scrollContainer.background = ContextCompat.getDrawable(requireContext(), if (it) R.drawable.background_button_running else R.drawable.background_button_run)
            binding.tertiaryIcon.visibility = if (it) View.GONE else View.VISIBLE
            binding.card.visibility = if (it) View.VISIBLE else View.GONE
            binding.toggle.setTextColor(ContextCompat.getColor(requireContext(), if (it) R.color.textColorCancelOnColorPrimary else R.color.colorPrimary))
            binding.scrollContainer.isEnabled = !it
            binding.listView.isEnabled = !it
        })
        // contentLayout is shown only while a test is running.
        viewModel.testRunning.observe(viewLifecycleOwner, {
            binding.contentLayout.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.cableTestResults.observe(viewLifecycleOwner, {
            // Results appear once subscribed or when the list is non-empty, so an empty list
            // before any subscription leaves secondRow hidden.
            if (viewModel.subscribed || it.isNotEmpty()) {
                binding.secondRow.visibility = View.VISIBLE
                // The date is the device's current time when results arrive, with milliseconds
                // divided by 1000 to give seconds, formatted yyyy/MM/dd in the default time zone;
                // it is not taken from the results.
                val dateStr = EzmUtils.convertSecondToDateString(Calendar.getInstance().timeInMillis / 1000, TimeZone.getDefault(), "yyyy/MM/dd")
                binding.fieldOne.text = "${requireContext().getString(R.string.Last_Updated)} $dateStr"
                mAdapter.submitList(it)
            }
        })
        // An empty selection dims the run control to 0.5 alpha and disables it, and any selected
        // port restores 1.0 and re-enables it; the cast requires scrollContainer to be a
        // LinearLayout.
        viewModel.selectedPortsData.observe(viewLifecycleOwner, {
            (binding.scrollContainer as LinearLayout).alpha = if (it.isNotEmpty()) 1.0f else 0.5f
            (binding.scrollContainer as LinearLayout).isEnabled = it.isNotEmpty()
        })
    }

    companion object {
        const val defaultIndex = 0
    }

}
