/*
 * Shows a switch's diagnostics menu: tappable rows for activity, live clients, ARP table,
 * traceroute and cable test, plus the switch and an optional parent switch with their IPs.
 * onCreateView inflates the layout, checks that each child exists and builds the binding by hand.
 * onViewCreated then observes the view model's LiveData and updates those views. Taps and the role
 * and edit checks go through the host activity, which must implement DiagEventListener or each
 * cast throws ClassCastException.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.binding.FragmentSwitchDiaListBinding
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.NetworkStatInfo
import callbacks.DiagEventListener
import app.connectivity.DiagListViewModel
import my.util.EzmUtils
import viewmodels.OrgViewModelFactory

class SwitchDiaListFragment : Fragment() {

    /**
     * Assigned in onCreateView and read only by the observers set up in onViewCreated, so it is
     * initialised before any observer runs.
     */
    lateinit var binding: FragmentSwitchDiaListBinding
    /**
     * The factory lambda runs lazily on the first access, in onViewCreated, when requireActivity
     * already succeeds. Missing hvId, networkId or deviceId intent extras become empty strings
     * rather than null.
     */
    val viewModel: DiagListViewModel by viewModels {
        val orgId = EzmUtils.getNetworkIDInfo().orgId
        val hvId = requireActivity().intent.getStringExtra("hvId") ?: ""
        val networkId = requireActivity().intent.getStringExtra("networkId") ?: ""
        val deviceId = requireActivity().intent.getStringExtra("deviceId") ?: ""
        OrgViewModelFactory(orgId, hvId, networkId, deviceId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_switch_dia_list, container, false)

        // Every view of the layout is required; the first missing one is reported by its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        // Views looked up only to prove they exist; the result is discarded.
        requireChild<TextView>(R.id.activity)
        requireChild<ImageView>(R.id.activity_detail)
        val clActivity = requireChild<ConstraintLayout>(R.id.cl_activity)
        val clArpTable = requireChild<ConstraintLayout>(R.id.cl_arp_table)
        val clCableTest = requireChild<ConstraintLayout>(R.id.cl_cable_test)
        val clLiveClients = requireChild<ConstraintLayout>(R.id.cl_live_clients)
        val clLoading = requireChild<ConstraintLayout>(R.id.cl_loading)
        val clTraceroute = requireChild<ConstraintLayout>(R.id.cl_traceroute)
        val groupParentSwitch = requireChild<Group>(R.id.group_parent_switch)
        val groupSwitch = requireChild<Group>(R.id.group_switch)
        val guidelineEnd = requireChild<Guideline>(R.id.guideline_end)
        val guidelineStart = requireChild<Guideline>(R.id.guideline_start)
        requireChild<ImageView>(R.id.im_arp_table)
        requireChild<ImageView>(R.id.im_cable_test)
        requireChild<TextView>(R.id.internet)
        requireChild<ImageView>(R.id.iv_internet)
        val ivLiveClientsDetail = requireChild<ImageView>(R.id.iv_live_clients_detail)
        requireChild<ImageView>(R.id.iv_parent_switch)
        requireChild<ImageView>(R.id.iv_switch)
        requireChild<TextView>(R.id.live_clients)
        requireChild<ImageView>(R.id.live_clients_pro)
        requireChild<TextView>(R.id.traceroute)
        requireChild<ImageView>(R.id.traceroute_detail)
        requireChild<TextView>(R.id.tv_arp_table)
        requireChild<TextView>(R.id.tv_cable_test)
        val tvParentSwitch = requireChild<TextView>(R.id.tv_parent_switch)
        val tvParentSwitchIp = requireChild<TextView>(R.id.tv_parent_switch_ip)
        val tvSwitch = requireChild<TextView>(R.id.tv_switch)
        val tvSwitchIp = requireChild<TextView>(R.id.tv_switch_ip)
        requireChild<View>(R.id.view_line_parent_switch)
        requireChild<View>(R.id.view_line_switch)

        // Arguments are positional and must follow the binding constructor's parameter order. The
        // cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException.
        binding = FragmentSwitchDiaListBinding(
            ivLiveClientsDetail, tvParentSwitch, tvParentSwitchIp, tvSwitch, tvSwitchIp,
            view as ConstraintLayout,
            clActivity, clArpTable, clCableTest, clLiveClients,
            clLoading, clTraceroute, groupParentSwitch, groupSwitch,
            guidelineEnd, guidelineStart
        )

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // True applies the role and edit rules, wires the row taps and hides the loading overlay;
        // false shows the overlay again. Each true emission replaces the previous click listeners
        // rather than stacking them.
        viewModel.loadingStateView.observe(this.viewLifecycleOwner) {
            if (it) {
                val role = (requireActivity() as DiagEventListener).getRole()
                // Only the Admin role sees the cable test row; for others it is GONE, so its click
                // listener can never fire.
                binding.clCableTest.visibility =
                    if (role == NetworkStatInfo.Role.Admin) View.VISIBLE else View.GONE

                val canEdit = (requireActivity() as DiagEventListener).canEdit()
                // A disabled view does not deliver clicks, so the live clients listener below
                // fires only when canEdit is true.
                binding.clLiveClients.isEnabled = canEdit
                if (canEdit) {
                    binding.clLiveClients.alpha = 1f
                    binding.ivLiveClientsDetail.visibility = View.VISIBLE

                } else {
                    // Half opacity and a hidden detail arrow show the row as unavailable without
                    // removing it.
                    binding.clLiveClients.alpha = 0.5f
                    binding.ivLiveClientsDetail.visibility = View.GONE
                }

                binding.clActivity.setOnClickListener {
                    (requireActivity() as DiagEventListener).onDiagTypeClick(DiagType.ACTIVITY)
                }
                binding.clLiveClients.setOnClickListener {
                    (requireActivity() as DiagEventListener).onDiagTypeClick(DiagType.LIVE_CLIENTS)
                }
                binding.clArpTable.setOnClickListener {
                    (requireActivity() as DiagEventListener).onDiagTypeClick(DiagType.ARP_TABLE)
                }
                binding.clTraceroute.setOnClickListener {
                    (requireActivity() as DiagEventListener).onDiagTypeClick(DiagType.TRACEROUTE)
                }
                binding.clCableTest.setOnClickListener {
                    (requireActivity() as DiagEventListener).onDiagTypeClick(DiagType.CABLE_TEST)
                }
                binding.clLoading.visibility = View.GONE
            } else {

                binding.clLoading.visibility = View.VISIBLE
            }

        }

        // The guides sit closer to the edges when the parent switch is shown. On a 1000 px wide
        // layout they are at 120 and 880 px with a parent, and at 150 and 850 px without one.
        viewModel.hasParentStateView.observe(this.viewLifecycleOwner) {
            if (it) {
                binding.groupParentSwitch.visibility = View.VISIBLE
                binding.guidelineStart.setGuidelinePercent(0.12f)
                binding.guidelineEnd.setGuidelinePercent(0.88f)
            } else {
                binding.groupParentSwitch.visibility = View.GONE
                binding.guidelineStart.setGuidelinePercent(0.15f)
                binding.guidelineEnd.setGuidelinePercent(0.85f)
            }
        }
        // Each name emission makes the switch group visible; no code here hides it again.
        viewModel.deviceNameStateView.observe(this.viewLifecycleOwner) {
            binding.groupSwitch.visibility = View.VISIBLE
            binding.tvSwitch.text = it
        }
        // The IP text is updated independently of the name, so the two can arrive in either order.
        viewModel.ipAddressStateView.observe(this.viewLifecycleOwner) {
            binding.tvSwitchIp.text = it
        }
        // Parent texts are set even while groupParentSwitch is GONE, so they are already filled if
        // hasParentStateView later turns true.
        viewModel.parentNameStateView.observe(this.viewLifecycleOwner) {
            binding.tvParentSwitch.text = it
        }
        viewModel.parentIpStateView.observe(this.viewLifecycleOwner) {
            binding.tvParentSwitchIp.text = it
        }
    }
}
