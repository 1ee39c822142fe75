/*
 * Gives many unrelated screens one click handler: each branch of onClick casts the stored target
 * to a single expected screen, dialog or listener type and then acts on it. Most branches are
 * short: they finish an activity, dismiss a dialog, switch a pager page or navigate. Two branches
 * build bottom-sheet dialogs and wire further listeners to them: one is the member-invite form for
 * the admin users screen and the other is the diagnostic test-option picker. No state lives here
 * beyond the two constructor values, so a branch's correctness depends on the caller pairing each
 * case number with the matching target type.
 */
package app.signup

import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.UiTaskRunnable
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorsara.telrotra.Login.Activity_Login
import com.lorsara.telrotra.Login.Activity_TFA
import com.lorsara.telrotra.Login.VerifyCodeFragment
import com.lorsara.telrotra.NetworkListActivity
import com.lorsara.telrotra.NetworkTab.AdminUsersActivity
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.FwAdvanceVersionFragment
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.FwUpgradeHost
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceActivity
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingActivity
import com.lorsara.telrotra.NetworkTab.TFABackupCodeActivity
import com.lorsara.telrotra.NetworkTab.TFARegisterActivity
import com.lorsara.telrotra.NwDashboard.DashboardActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Mesh
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RealtimeMeters
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.SsidSettingActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinActActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinConnectivityTestActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinLiveClientsActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinSpeedTestActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagConnectivityFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagListFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SwitchDiaListFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SwitchTraceRouteFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchCableTestActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchPortActActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch
import com.lorsara.telrotra.NwDashboard.DeviceListFragment
import com.lorsara.telrotra.NwDashboard.DashboardClientsFragment
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.MembershipInfo
import app.ui.adapter.SpeedTestAdapter as TestOptionAdapter
import app.telrotra.ui.CheckedChangeListener
import app.telrotra.ui.EmailTextWatcher
import app.telrotra.ui.MultiActionClickListener
import androidx.core.os.bundleOf
import app.callbacks.RefreshListener
import app.ui.listeners.DispatchClickListener
import connectivity.ConnectivityOptionClickListener
import app.binding.AdminUsersBinding2
import callbacks.DiagEventListener as OnDiagEvent
import app.ui.DismissDialogClickListener
import app.dialogs.ClientSortDialog
import app.dialogs.RoundBottomSheetDialog
import mesh.MeshCheckDeviceFragment
import mesh.MeshProcessFragment
import mesh.MeshResultFragment
import my.util.EzmUtils
import androidx.navigation.fragment.NavHostFragment
import solvoto.SwitchPortsFragment
import app.connectivity.ServerEntry as TestOption
import app.client.SsidSettingResultListener
import app.client.SsidUpdateTask
import util.ViewFinder
import app.dashboard.SwitchDeleteTask
import app.dashboard.SwitchDetailResultListener
import app.dashboard.SwitchStatusListener

/**
 * Shared click listener for several screens; [caseIndex] selects the action and [target] is the object it acts on.
 */
class ClickHandler(
    val caseIndex: Int,
    val target: Any
) : View.OnClickListener {

    /**
     * The value of caseIndex decides the cast applied to target. If the pair does not match, the
     * cast throws ClassCastException on the click, not at construction. Any value outside 0 to 28,
     * including negatives, falls into the else branch.
     */
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                // The activity is finished before the dialog is dismissed. Both calls run in this
                // click, so the dialog is closed while the activity is already finishing.
                val owner = target as Activity_Login
                owner.finish()
                owner.upgradeFailedDialog.dismiss()
            }
            1 -> {
                val owner = target as VerifyCodeFragment
                // The fragment's host must be an Activity_TFA, because viewPager is reached
                // through that cast.
                val activity = owner.hostActivity as Activity_TFA
                EzmUtils.hideKeypad(activity)
                // The keypad is hidden before the move to page 1, so it does not stay open over
                // the next step.
                activity.viewPager.currentItem = 1
            }
            2 -> {
                val owner = target as NetworkListActivity
                owner.onBackPressed()
            }
            3 -> {
                val owner = target as AdminUsersActivity
                val dlg = RoundBottomSheetDialog(owner)
                // The layout is inflated with a null parent and attachToRoot false. The result is
                // a detached tree that is later passed to setContentView.
                val inflated = dlg.layoutInflater.inflate(R.layout.dialog_user_info_add, null, false)
                // Binds the dialog's views one by one and fails on the first one that is missing
                ViewFinder.findChildViewById(R.id.admin, inflated) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.admin)}")
                // Lookups whose result is discarded only check that the view exists. Lookups kept
                // in a val become arguments of AdminUsersBinding2, which holds just the eleven
                // views the dialog logic uses.
                val clAdmin = ViewFinder.findChildViewById(R.id.cl_admin, inflated) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.cl_admin)}")
                ViewFinder.findChildViewById(R.id.cl_empty, inflated) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.cl_empty)}")
                val clViewer = ViewFinder.findChildViewById(R.id.cl_viewer, inflated) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.cl_viewer)}")
                ViewFinder.findChildViewById(R.id.coowner, inflated) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.coowner)}")
                val cvCoOwner = ViewFinder.findChildViewById(R.id.cv_co_owner, inflated) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.cv_co_owner)}")
                ViewFinder.findChildViewById(R.id.email, inflated) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.email)}")
                val etEmail = ViewFinder.findChildViewById(R.id.et_email, inflated) as EditText?
                    ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.et_email)}")
                val ivAdmin = ViewFinder.findChildViewById(R.id.iv_admin, inflated) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.iv_admin)}")
                val ivViewer = ViewFinder.findChildViewById(R.id.iv_viewer, inflated) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.iv_viewer)}")
                val llInfo = ViewFinder.findChildViewById(R.id.ll_info, inflated) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.ll_info)}")
                ViewFinder.findChildViewById(R.id.main_layout, inflated) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.main_layout)}")
                val swCoOwner = ViewFinder.findChildViewById(R.id.sw_co_owner, inflated) as SwitchCompat?
                    ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.sw_co_owner)}")
                ViewFinder.findChildViewById(R.id.tv_admin, inflated) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.tv_admin)}")
                ViewFinder.findChildViewById(R.id.tv_admin_message, inflated) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.tv_admin_message)}")
                val tvCancel = ViewFinder.findChildViewById(R.id.tv_cancel, inflated) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.tv_cancel)}")
                ViewFinder.findChildViewById(R.id.tv_coowner, inflated) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.tv_coowner)}")
                ViewFinder.findChildViewById(R.id.tv_coowner_message, inflated) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.tv_coowner_message)}")
                val tvPositive = ViewFinder.findChildViewById(R.id.tv_positive, inflated) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.tv_positive)}")
                ViewFinder.findChildViewById(R.id.tv_title, inflated) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.tv_title)}")
                ViewFinder.findChildViewById(R.id.tv_viewer, inflated) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.tv_viewer)}")
                ViewFinder.findChildViewById(R.id.tv_viewer_message, inflated) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.tv_viewer_message)}")
                ViewFinder.findChildViewById(R.id.viewer, inflated) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.viewer)}")
                // The top-level view of dialog_user_info_add must be a LinearLayout, or this cast
                // throws.
                val root = inflated as LinearLayout
                val binding = AdminUsersBinding2(
                    root, clAdmin, clViewer, cvCoOwner, etEmail, ivAdmin, ivViewer, llInfo,
                    swCoOwner, tvCancel, tvPositive
                )
                // The content is set first, and only then is the sheet sized and expanded, since
                // those calls act on the dialog after the content is in place.
                dlg.setContentView(root)
                dlg.matchParentHeight()
                dlg.setSkipCollapsed()
                dlg.expand()
                // The co-owner card is shown only when EzmUtils.supportVlanPhase2() is true;
                // otherwise it is removed from the layout with GONE.
                cvCoOwner.visibility = if (EzmUtils.supportVlanPhase2()) View.VISIBLE else View.GONE
                tvCancel.setOnClickListener(ClickRouter(3, dlg))
                // Email edits, role-row taps and switch changes each get a listener built on the
                // same binding, so they read and update one shared set of views.
                etEmail.addTextChangedListener(EmailTextWatcher(binding, owner))
                clAdmin.setOnClickListener(MultiActionClickListener(1, owner, binding))
                clViewer.setOnClickListener(DispatchClickListener(1, owner, binding))
                swCoOwner.setOnCheckedChangeListener(CheckedChangeListener(0, binding))
                // The members LiveData value may be null. The count below then stays 0.
                val list = owner.viewModel.members.value as List<MembershipInfo>?
                var owners = 0
                // The loop counts members whose isOwner is true. For example, a list of three
                // members with two owners gives owners = 2.
                if (!list.isNullOrEmpty()) {
                    owners = 0
                    for (item in list) {
                        if (item.isOwner) {
                            owners++
                        }
                    }
                }
                // The co-owner option is dimmed and locked only when more than one owner already
                // exists. With exactly one owner, or an empty or null list, it stays enabled.
                if (owners > 1) {
                    binding.cvCoOwner.alpha = 0.5f
                    binding.swCoOwner.setEnabled(false)
                }
                // The positive button gets the binding, the activity and the dialog, so the
                // listener it builds can read the form and then close the sheet.
                binding.tvPositive.setOnClickListener(ActionClickListener(2, binding, owner, dlg))
                // The keyboard is requested for the email field before the dialog is shown.
                EzmUtils.openKeyboard(owner, binding.etEmail)
                dlg.show()
            }
            4 -> {
                val owner = target as FwAdvanceVersionFragment
                val type = owner.deviceType
                // AP maps to "ap" and SWITCH maps to "switch". Every other device type takes the
                // else arm and maps to "gateway".
                val operation = when (type) {
                    FwAdvanceVersionFragment.DeviceType.AP -> "ap"
                    FwAdvanceVersionFragment.DeviceType.SWITCH -> "switch"
                    else -> "gateway"
                }
                // The `!!` throws NullPointerException if the fragment's callback has not been set
                // when the button is tapped.
                val callback = owner.callback!!
                // The version shown in tvVersion is read as text and converted by toVersionKey
                // before being passed with the device-type string.
                callback.showMessage(operation, owner.toVersionKey((owner.binding.tvVersion as TextView).text.toString()))
            }
            5 -> {
                val owner = target as NetworkFwUpgradeAdvanceActivity
                // The unsaved-changes dialog is closed whether or not the save step below runs.
                owner.mUnSavedDialog.dismiss()
                val host = owner.currentFragment() as FwUpgradeHost
                // The save step runs only when the current fragment, cast to FwUpgradeHost,
                // reports auto upgrade.
                if (host.isAutoUpgrade()) {
                    (owner.binding.llSave as LinearLayout).callOnClick()
                    owner.viewModel.checking = true
                }
            }
            6 -> {
                val owner = target as TabNetworkSettingActivity
                // If onSupportNavigateUp returns false, meaning the navigation component had
                // nothing to go up to, the activity is finished.
                if (!owner.onSupportNavigateUp()) {
                    owner.finish()
                }
            }
            7 -> {
                (target as TFABackupCodeActivity).generateDialog.dismiss()
            }
            8 -> {
                val owner = target as TFARegisterActivity
                // The code view is made INVISIBLE rather than GONE, so it keeps its space while
                // the confirm layout appears.
                owner.viewCodeLayout.visibility = View.INVISIBLE
                owner.confirmLayout.visibility = View.VISIBLE
                // The no-argument Handler is bound to the looper of the click thread. The
                // follow-up UiTaskRunnable therefore runs on the UI thread 150 ms after the
                // layouts swap.
                Handler().postDelayed(UiTaskRunnable(10, owner), 150L)
            }
            9 -> {
                (target as DashboardClientsFragment).viewPager.setCurrentItem(ClientSortDialog.ConnectionType.wired.ordinal)
            }
            10 -> {
                val owner = target as DeviceListFragment
                (owner.hostActivity as DashboardActivity).openAddDevice()
            }
            11 -> {
                val owner = target as DeviceListFragment.DevicePagerAdapter
                (owner.fragment.hostActivity as DashboardActivity).openAddDevice()
            }
            12 -> {
                val owner = target as DashboardDeviceDetailActivity_RealtimeMeters
                owner.finish()
            }
            13 -> {
                val owner = target as MeshCheckDeviceFragment
                (owner.hostActivity as DashboardDeviceDetailActivity_Mesh).replaceFragment(MeshProcessFragment())
            }
            14 -> {
                val owner = target as MeshResultFragment
                (owner.hostActivity as DashboardDeviceDetailActivity_Mesh).finishWithResult()
            }
            15 -> {
                val owner = target as SsidSettingActivity
                // The loading state is turned on before the update task is created, so the screen
                // shows progress right away.
                owner.setLoading(true)
                val listener = SsidSettingResultListener(owner)
                val handler = Handler()
                // The task gets the activity, a Handler bound to the click thread, and a listener
                // wrapping the activity. The task object is not kept here.
                SsidUpdateTask(owner, handler, listener)
            }
            16 -> {
                val owner = target as DolphinActActivity
                val isBand24 = owner.viewModel.is24g.value as Boolean?
                val current = if (isBand24 != null) owner.getString(if (isBand24) R.string.dashboard_device_24g else R.string.dashboard_device_5g) else null ?: owner.getString(R.string.dashboard_device_5g)
                val listener = RefreshListener(9, owner)
                // The picker offers exactly these two labels, in the order 2.4G then 5G.
                val options = arrayOf(owner.getString(R.string.dashboard_device_24g), owner.getString(R.string.dashboard_device_5g))
                PickerDialog(owner, listener, options).showWithSelection(current)
            }
            17 -> {
                val owner = target as DolphinConnectivityTestActivity
                owner.finish()
            }
            18 -> {
                val owner = target as DolphinLiveClientsActivity
                owner.finish()
            }
            19 -> {
                val owner = target as DolphinSpeedTestActivity
                owner.finish()
            }
            20 -> {
                val owner = target as DiagConnectivityFragment
                // The current selection is read before the dialog is built so it can be re-marked
                // in the new list. A null options value is treated as an empty list.
                val oldSelected = owner.viewModel.selectedOption.value as TestOption?
                val options = owner.viewModel.options.value ?: emptyList()
                val context = owner.requireContext()
                val dlg = BottomSheetDialog(context, R.style.BottomSheetRoundDialog)
                dlg.setContentView(R.layout.dialog_speed_test_option)
                // The negative button, if found, closes the sheet through
                // DismissDialogClickListener.
                dlg.findViewById<View>(R.id.tv_negative)?.setOnClickListener(DismissDialogClickListener(dlg, 1))
                val btnPositive = dlg.findViewById<View>(R.id.tv_positive)
                val recycler = dlg.findViewById<RecyclerView>(R.id.rv)
                // The adapter is created even if the RecyclerView is missing from the layout. In
                // that case the list is still submitted, but nothing displays it.
                val adapter = TestOptionAdapter(RefreshListener(11, recycler))
                if (recycler != null) {
                    recycler.layoutManager = LinearLayoutManager(owner.requireContext(), RecyclerView.VERTICAL, false)
                    recycler.adapter = adapter
                }
                adapter.submitList(options)
                // The positive button passes the fragment, adapter and dialog to its listener, so
                // that listener can read the adapter's chosen row.
                btnPositive?.setOnClickListener(ConnectivityOptionClickListener(0, owner, adapter, dlg))
                var selectedIndex = -1
                // The loop finds the first option whose id equals the earlier selection's id. For
                // ids a, b, c with b selected before, selectedIndex becomes 1. When there is no
                // earlier selection, the compared value is null, so only an option with a null id
                // could match.
                for ((index, option) in options.withIndex()) {
                    if (option.id == oldSelected?.id) {
                        selectedIndex = index
                        break
                    }
                }
                // A selectedIndex of -1 means no match, and the adapter's selection is left as it
                // was.
                if (selectedIndex >= 0) {
                    val prev = adapter.selectedPosition
                    adapter.selectedPosition = selectedIndex
                    // The row at the adapter's previous selectedPosition is redrawn.
                    adapter.notifyItemChanged(prev)
                }
                dlg.show()
            }
            21 -> {
                (target as BottomSheetDialog).dismiss()
            }
            22 -> {
                val owner = target as DiagListFragment
                // A null or false isOnline value does nothing. Navigation runs only when the
                // device is reported online.
                val isLive = owner.viewModel.isOnline.value as Boolean?
                if (isLive != null && isLive) {
                    // The activity's intent extras are forwarded to the traceroute destination, or
                    // an empty bundle if there are none. The host activity must implement
                    // OnDiagEvent, or the next cast throws.
                    NavHostFragment.findNavController(owner).navigate(R.id.action_overview_to_traceroute, owner.requireActivity().intent.extras ?: bundleOf(), null)
                    (owner.requireActivity() as OnDiagEvent).onDiagPageChanged(R.id.diagTracerouteFragment)
                }
            }
            23 -> {
                val owner = target as SwitchPortsFragment
                // Each tap flips the detail section. The arrow is rotated to 90 degrees when the
                // section is collapsed and to -90 degrees when it is expanded.
                if (owner.binding.llDetail.getVisibility() == View.VISIBLE) {
                    owner.binding.llDetail.setVisibility(View.GONE)
                    owner.binding.ivArrow.setRotation(90f)
                } else {
                    owner.binding.llDetail.setVisibility(View.VISIBLE)
                    owner.binding.ivArrow.setRotation(-90f)
                }
            }
            24 -> {
                val owner = target as SwitchDiaListFragment
                // This works like case 22, but moves from the switch diagnostic list to the cable
                // test and reports switchCableTestFragment as the new page.
                val isLive = owner.viewModel.isOnline.value as Boolean?
                if (isLive != null && isLive) {
                    NavHostFragment.findNavController(owner).navigate(R.id.action_switchDiaListFragment_to_switchCableTestFragment, owner.requireActivity().intent.extras ?: bundleOf(), null)
                    (owner.requireActivity() as OnDiagEvent).onDiagPageChanged(R.id.switchCableTestFragment)
                }
            }
            25 -> {
                val owner = target as SwitchTraceRouteFragment
                val binding = owner.binding
                // The header view must be an EditText. It is kept as the focus target only if it
                // currently holds focus.
                var focus: EditText? = binding.header as EditText
                if (!focus!!.isFocused()) {
                    focus = null
                }
                if (focus != null) {
                    // "input_method" is the system service name for InputMethodManager. The
                    // keyboard is hidden with flag 0, and focus is then cleared so it does not
                    // reopen.
                    val inputManager = owner.requireContext().getSystemService("input_method") as InputMethodManager
                    inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0)
                    focus.clearFocus()
                }
                // The trace starts whether or not the keyboard was open.
                owner.startTrace()
            }
            26 -> {
                val owner = target as SwitchCableTestActivity
                owner.finish()
            }
            27 -> {
                val owner = target as SwitchPortActActivity
                owner.finish()
            }
            28 -> {
                val owner = target as DashboardDeviceDetailActivity_switch
                // The analytics event is logged on every tap, including taps where no new task
                // starts.
                FirebaseAnalytics.getInstance(owner).logEvent("Devices_Switch_Reboot", null)
                val task = owner.currentTask
                // A new task is created only when there is none or the previous one is canceled or
                // finished. This keeps one reboot request in flight at a time.
                if (task == null || task.isCanceled() || task.isFinished()) {
                    EzmUtils.hideKeyboard(owner, owner.getCurrentFocus())
                    owner.setLoading(true)
                    val listener = SwitchStatusListener(owner)
                    val handler = owner.handler
                    // The new task is stored in currentTask, which the check above reads on the
                    // next tap.
                    owner.currentTask = SwitchDeleteTask(owner, handler, listener)
                }
                // The confirm dialog is dismissed on both paths, even when a task was already
                // running.
                owner.confirmDialog.dismiss()
            }
            else -> {
                val owner = target as SwitchDetailResultListener
                // Here target is the result listener itself, and the dialog closed is the one on
                // the activity it holds.
                owner.activity.failureDialog.dismiss()
            }
        }
    }
}
