/*
 * Shows a device's diagnostics menu, with the device picked by the host activity's intent extras
 * and the screen driven by a view model's LiveData. The view model is built by a factory from the
 * org id and the hvId, networkId and deviceId extras. A loading flag toggles the spinner, and each
 * time it turns true the rows are set up from the role and edit right that the host activity
 * reports. Further observers fill in the device and parent switch names and addresses, and widen
 * the content margins when there is no parent.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.DiagBinding
import callbacks.DiagEventListener as OnDiagEvent
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.NetworkStatInfo
import app.connectivity.DiagListViewModel
import my.util.EzmUtils
import viewmodels.OrgViewModelFactory

class DiagListFragment : Fragment() {
    private val requestOrgId get() = EzmUtils.getNetworkIDInfo().orgId
    /**
     * Read from the activity intent on every access, so it needs the fragment to be attached
     * (requireActivity throws otherwise); a missing extra becomes an empty string.
     */
    private val requestHvId get() = requireActivity().intent.getStringExtra("hvId")?:""
    private val requestNetworkId get() = requireActivity().intent.getStringExtra("networkId") ?: ""
    private val requestDeviceId get() = requireActivity().intent.getStringExtra("deviceId") ?: ""

    lateinit var binding: DiagBinding
    /**
     * The factory lambda runs only when the view model is first created, so later changes to the
     * intent extras do not reach an existing view model.
     */
    val viewModel: DiagListViewModel by viewModels {
        OrgViewModelFactory(requestOrgId, requestHvId, requestNetworkId, requestDeviceId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_diag_list, container, false)
        // binding is lateinit, so touching it before this line has run throws.
        binding = DiagBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so updates stop once the view is destroyed; row setup
        // repeats, replacing the listeners, on every true emission.
        viewModel.loadingStateView.observe(this.viewLifecycleOwner) {
            if (it) {

                // Throws ClassCastException if the host activity does not implement OnDiagEvent.
                val eventListener = requireActivity() as OnDiagEvent
                val role = eventListener.getRole()
                // The channel utilization row is shown only for the Admin role.
                binding.clAllChannelUtilization.visibility = if (role == NetworkStatInfo.Role.Admin) View.VISIBLE else View.GONE

                val canEdit = eventListener.canEdit()
                // Without that right, the live clients row is disabled, dimmed to half opacity,
                // and its detail arrow is hidden.
                binding.clLiveClients.isEnabled = canEdit
                if (canEdit) {
                    binding.clLiveClients.alpha = 1f
                    binding.ivLiveClientsDetail.visibility = View.VISIBLE
                } else {
                    binding.clLiveClients.alpha = .5f
                    binding.ivLiveClientsDetail.visibility = View.GONE
                }

                // The rows open their pages of the diagnostics graph through the shared click
                // dispatchers (each navigates with the activity's extras and reports the page).
                binding.clActivity.setOnClickListener(app.signup.ClickRouter(22, this))
                binding.clAllChannelUtilization.setOnClickListener(app.clicks.ClickDispatcher(23, this))
                binding.clLiveClients.setOnClickListener(app.util.ClickHandler(25, this))
                binding.clTraceroute.setOnClickListener(app.signup.ClickHandler(22, this))
                binding.clConnectivity.setOnClickListener(app.clicks.ClickHandler(20, this))

                binding.clLoading.visibility = View.GONE
            } else {
                binding.clLoading.visibility = View.VISIBLE
            }
        }
        viewModel.hasParentStateView.observe(this.viewLifecycleOwner) {
            if (it) {
                binding.groupParentSwitch.visibility = View.VISIBLE
                // With a parent switch the content spans 12% to 88% of the width, against 15% to
                // 85% without one.
                binding.guidelineStart.setGuidelinePercent(.12f)
                binding.guidelineEnd.setGuidelinePercent(.88f)
            } else {
                binding.groupParentSwitch.visibility = View.GONE
                binding.guidelineStart.setGuidelinePercent(.15f)
                binding.guidelineEnd.setGuidelinePercent(.85f)
            }
        }
        // The AP group stays hidden until a device name is first emitted.
        viewModel.deviceNameStateView.observe(viewLifecycleOwner) { binding.groupAp.visibility = View.VISIBLE; binding.tvAp.text = it }
        viewModel.ipAddressStateView.observe(viewLifecycleOwner) { binding.tvApIp.text = it }
        viewModel.parentNameStateView.observe(viewLifecycleOwner) { binding.tvParentSwitch.text = it }
        viewModel.parentIpStateView.observe(viewLifecycleOwner) { binding.tvParentSwitchIp.text = it }
    }

    companion object {
        const val INITIAL_ID = 0

    }
}
