/*
 * Routes clicks for many unrelated screens through one View.OnClickListener. The integer action
 * fixed at construction picks one branch of the when in onClick, and that branch casts target to
 * the screen, fragment, adapter or activity it expects. Depending on the branch, it then dismisses
 * a dialog, starts an activity, launches work in the target's view model scope, navigates, or
 * builds and shows a filter dialog. No state is shared between branches; each click reads what it
 * needs fresh from target. The action and the runtime type of target must agree: a mismatch is not
 * caught when the router is built but fails with ClassCastException when the view is clicked.
 */
package app.signup

import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.InputType
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.PostedTaskRunnable
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lorsara.telrotra.Login.RegionPickerDialog
import com.lorsara.telrotra.Login.VerifyCodeFragment
import com.lorsara.telrotra.NetworkListActivity
import com.lorsara.telrotra.NetworkTab.AdminUsersActivity
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.FwAdvanceVersionFragment
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.FwUpgradeHost
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceActivity
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkFwUpgradeFragment
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingActivity
import com.lorsara.telrotra.NetworkTab.Notification.NotificationSettingActivity
import com.lorsara.telrotra.NetworkTab.TFABackupCodeActivity
import com.lorsara.telrotra.NetworkTab.TFAOverviewActivity
import com.lorsara.telrotra.NetworkTab.UserProfile.ChangePasswordActivity
import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity
import com.lorsara.telrotra.NwDashboard.DashboardClientActivity
import com.lorsara.telrotra.NwDashboard.DashboardClientsFragment
import com.lorsara.telrotra.NwDashboard.DeviceListFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Mesh
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RadioSetting
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagChannelUtilizationFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagListFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagLiveClientsFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SwitchClientFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SwitchDiaListFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SwitchTraceRouteFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.ConnectivityTestListener
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchActListActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchConnectivityTestActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchFdbClientActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchPortActActivity
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog
import com.lorsara.telrotra.R
import com.lorsara.telrotra.SetUpNewNetworkActivity
import com.lorsara.util.ezmcloud.model.NetworkFW
import my.view.NonSwipeableViewPager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import androidx.navigation.fragment.NavHostFragment
import androidx.core.os.bundleOf
import callbacks.DiagEventListener
import mesh.MeshCheckDeviceFragment
import app.connectivity.ChannelUtilizationLoader
import app.callbacks.TaskCallback as SelectionCallback
import app.dialogs.ClientOptionDialog
import app.dialogs.ClientSortDialog
import app.dialogs.DeviceOptionDialog
import app.dialogs.OptionDialog
import app.dialogs.RoundBottomSheetDialog
import app.dialogs.SortDialog
import app.firmware.PatchGatewaySettingCoroutine
import app.firmware.PatchSwitchApSettingCoroutine
import app.firmware.ReleaseVersionDialog
import app.telrotra.ui.BackupCodesFetchTask
import app.telrotra.ui.BackupCodesResultListener
import app.profile.tasks.LogoutTask
import app.profile.tasks.StatusCodeListener

// One click listener for many screens: [action] selects the handler, [target] is the
// object that handler works on.
class ClickRouter(
    val action: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * Runs on the UI thread for each click. Branches that start background work use
     * viewModelScope, so that work is cancelled when the owning view model is cleared. No branch
     * reports a result back to the caller.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Focuses the first empty code input; submits once every input is filled.
                val f = target as VerifyCodeFragment
                // any stops at the first input whose text is empty, so only that input gets focus
                // and the keyboard. For example, with four inputs and the second one empty, the
                // lambda returns false for the first and true for the second, and the third and
                // fourth are never read.
                val hasEmptyCodeInput = f.codeInputs.any {
                    val inputText = it.editableText.toString()
                    if (inputText.isEmpty()) {
                        // Focus or keyboard errors are printed and swallowed, so the empty input
                        // is still counted and the submit below stays blocked.
                        try {
                            it.requestFocus()
                            // The text is empty on this path, so the cursor is placed at position
                            // 0.
                            it.setSelection(it.text.length)
                            val imm = f.requireContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return@any true
                    }
                    return@any false
                }
                // The submit goes through the go button's own click handler, so whatever that
                // handler does still runs. With an empty input list, any returns false and the
                // button is clicked at once.
                if (!hasEmptyCodeInput) {
                    f.goButton.callOnClick()
                }
            }

            1 -> {
                val dialog = (target as RegionPickerDialog)
                dialog.dialog.dismiss()
            }

            2 -> {
                val activity = target as NetworkListActivity
                val intent = Intent(activity, SetUpNewNetworkActivity::class.java)
                // The request code 10002 comes back to this activity's onActivityResult together
                // with the setup screen's result.
                activity.startActivityForResult(
                    intent,
                    10002
                )
            }

            3 -> {
                (target as RoundBottomSheetDialog).dismiss()
            }

            4 -> {
                (target as AdminUsersActivity).mAlertDialog.dismiss()
            }

            5 -> {
                val frag = (target as FwAdvanceVersionFragment)
                // The label's displayed text is compared with localized strings, so the mapping
                // follows the current locale. For example, a label showing the R.string.Beta text
                // yields BETA.
                val currentVersion = (frag.binding.tvVersion as TextView).text.toString()
                // The branch conditions are plain values rather than constants, so they are
                // checked in order and the first equal string wins.
                val category: NetworkFW.VersionCategory = when (currentVersion) {
                    frag.requireContext().getString(R.string.Alpha) -> {
                        NetworkFW.VersionCategory.ALPHA
                    }

                    frag.requireContext().getString(R.string.Beta) -> {
                        NetworkFW.VersionCategory.BETA
                    }

                    frag.requireContext().getString(R.string.Stable) -> {
                        NetworkFW.VersionCategory.STABLE
                    }

                    frag.requireContext().getString(R.string.Previous_Stable) -> {
                        NetworkFW.VersionCategory.PREVIOUS_STABLE
                    }

                    else -> {
                        NetworkFW.VersionCategory.UNKNOWN
                    }
                }

                // A label that matches none of the four strings leaves the click without any
                // effect.
                if (category != NetworkFW.VersionCategory.UNKNOWN) {
                    // fwSetting must be non-null when the label is recognized; the !! throws
                    // NullPointerException otherwise.
                    val dialog = ReleaseVersionDialog(
                        frag.requireContext(),
                        category,
                        frag.fwSetting!!.details
                    )
                    dialog.dialog.show()
                }
            }

            6 -> {
                val act = target as NetworkFwUpgradeAdvanceActivity
                // The pager's current page index selects which fragment supplies the setting and
                // the device type, so act.fragments must be in the same order as the pager's
                // pages.
                val currentItem = (act.binding.viewPager as NonSwipeableViewPager).currentItem
                val host = act.fragments[currentItem] as FwUpgradeHost
                val setting = host.getFwSetting()
                val deviceType = host.getDeviceType()

                // Gateways send the whole setting object through their own coroutine and return
                // early. Switches and access points go on to a JSON patch keyed by device type.
                if (deviceType == FwAdvanceVersionFragment.DeviceType.GATEWAY) {
                    val viewModel = act.viewModel
                    // The cast gives launch the coroutine object as the suspend block it expects;
                    // the block runs on the IO dispatcher.
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = PatchGatewaySettingCoroutine(viewModel, setting, null) as suspend CoroutineScope.() -> Unit
                    )
                    return
                }

                val patch = JsonObject()
                // Any non-gateway device type other than SWITCH is written under the access point
                // key.
                val keyName = if (deviceType == FwAdvanceVersionFragment.DeviceType.SWITCH) {
                    "switch_firmware_upgrade"
                } else {
                    "ap_firmware_upgrade"
                }
                try {
                    // The setting is serialized to a JSON string and stored as a string property,
                    // not as a nested object. The patch then looks like
                    // {"switch_firmware_upgrade": "{...}"}.
                    patch.addProperty(
                        keyName,
                        Gson().toJson(setting, NetworkFW.FWSetting::class.java)
                    )
                } catch (e: Exception) {
                    // If serialization fails, the error is printed and the patch is still sent, in
                    // that case without the key.
                    e.printStackTrace()
                }
                val viewModel = act.viewModel
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = PatchSwitchApSettingCoroutine(viewModel, patch, null) as suspend CoroutineScope.() -> Unit
                )
            }

            7 -> {
                val f = target as TabNetworkFwUpgradeFragment
                f.showTimeSlotPicker(false)
            }

            8 -> {
                val tab = target as TabNetworkSettingActivity
                tab.dialog.dismiss()
            }

            9 -> {
                val act = target as NotificationSettingActivity
                // Moves the settings pager back to its first page, index 0.
                act.settingsPager.currentItem = 0
            }

            10 -> {
                val act = target as TFABackupCodeActivity
                // The loading indicator is switched on before the fetch task is built. The task
                // gets the activity's handler and a result listener bound to the activity, and
                // this code keeps no reference to it.
                act.setLoadingVisible(true)
                BackupCodesFetchTask(
                    act.handler,
                    BackupCodesResultListener(act)
                )
            }

            11 -> {
                val act = target as TFAOverviewActivity
                act.startAuthenticatorFlow(false)
            }

            12 -> {
                // Toggles between showing and hiding the new password.
                val act = target as ChangePasswordActivity
                // true means the new password is shown as plain text; false restores the password
                // variation.
                act.pendingFlagN = !act.pendingFlagN

                act.newPassEdit.inputType = if (act.pendingFlagN) {
                    InputType.TYPE_CLASS_TEXT
                } else {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                // The noeye drawable is shown while the text is hidden, and the eye drawable while
                // it is visible.
                act.newPassLayout.endIconDrawable = act.getDrawable(
                    if (!act.pendingFlagN) R.drawable.ic_signup_noeye else R.drawable.ic_signup_eye
                )
                // Focus is requested again and the cursor is placed at the end of the text after
                // the input type changes, so typing continues where it left off.
                act.newPassEdit.requestFocus()
                act.newPassEdit.setSelection(act.newPassEdit.text.length)
            }

            13 -> {
                val act = target as UserProfileActivity

                (act.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
                // The handler comes from the activity class, not from this instance.
                val handler = UserProfileActivity.handler

                // Notifications are cancelled before the logout task is built. The profile dialog
                // is then dismissed right away, without waiting for the task.
                LogoutTask(act, handler, StatusCodeListener())
                act.profileBinder.dismiss()
            }

            14 -> {
                // The click is bound to the pager adapter, which reaches its parent fragment for
                // the host activity, the current tab and the per-tab options.
                val pagerAdapter = target as DashboardClientsFragment.ClientsPagerAdapter
                val parentFragment: DashboardClientsFragment = pagerAdapter.fragment

                val host = parentFragment.getHostActivity()
                val tabType = DashboardClientsFragment.tabOf(parentFragment.currentPosition)

                // The options entry at the current position is passed as the dialog's starting
                // state, so deviceOptions needs an entry for every position the pager can show.
                val dialog = ClientOptionDialog(
                    host,
                    tabType,
                    pagerAdapter,
                    parentFragment.deviceOptions[parentFragment.currentPosition]
                )

                // The Dialog is created here and assigned into the option dialog. The FilterDialog
                // style is applied through a ContextThemeWrapper around the host.
                dialog.dialog = Dialog(
                    ContextThemeWrapper(
                        host,
                        R.style.FilterDialog
                    )
                )
                // The content view is set before the findViewById calls below, because those calls
                // look up views inside this layout.
                dialog.dialog!!.setContentView(R.layout.dialog_client_option)
                // The window fills the screen; together with the transparent background set below,
                // only the layout's own drawing is visible.
                dialog.dialog!!.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                dialog.dialog!!.apply {
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                    // The option dialog object receives cancel events and every click wired here,
                    // so a single object handles all of the dialog's input.
                    setOnCancelListener(dialog)

                    this.findViewById<Button>(R.id.btn_cancel).setOnClickListener(dialog)
                    this.findViewById<Button>(R.id.btn_ok).setOnClickListener(dialog)
                    this.findViewById<RelativeLayout>(R.id.root_layout).setOnClickListener(dialog)

                    dialog.ssidIcon = this.findViewById(R.id.iv_ssid)
                    dialog.connectedApIcon = this.findViewById(R.id.iv_connected_ap)
                    dialog.portIcon = this.findViewById(R.id.iv_port)
                    dialog.connectedIcon = this.findViewById(R.id.iv_connected)
                    dialog.macIcon = this.findViewById(R.id.iv_mac)
                    dialog.ipIcon = this.findViewById(R.id.iv_ip)
                    dialog.rateIcon = this.findViewById(R.id.iv_rate)
                    dialog.snrIcon = this.findViewById(R.id.iv_snr)

                    // Wired clients sort by port and connection; wireless ones by the other fields.
                    val isWiredTab = dialog.connectionType == ClientSortDialog.ConnectionType.wired

                    // Each row forwards its clicks to the dialog. On the wired tab only the port
                    // and connected rows are visible; for any other connection type, the other six
                    // rows are visible instead.
                    val ssid: RelativeLayout =
                        this.findViewById<RelativeLayout>(R.id.rl_ssid).apply {
                            setOnClickListener(dialog)
                            visibility = if (isWiredTab) View.GONE else View.VISIBLE
                        }
                    val connectedAp =
                        this.findViewById<RelativeLayout>(R.id.rl_connected_ap).apply {
                            setOnClickListener(dialog)
                            visibility = if (isWiredTab) View.GONE else View.VISIBLE
                        }
                    val port: RelativeLayout = this.findViewById<RelativeLayout>(R.id.rl_port)
                        .apply {
                            setOnClickListener(dialog)
                            visibility = if (isWiredTab) View.VISIBLE else View.GONE
                        }
                    val connected: RelativeLayout =
                        this.findViewById<RelativeLayout>(R.id.rl_connected).apply {
                            setOnClickListener(dialog)
                            visibility = if (isWiredTab) View.VISIBLE else View.GONE
                        }
                    val mac = this.findViewById<RelativeLayout>(R.id.rl_mac).apply {
                        setOnClickListener(dialog)
                        visibility = if (isWiredTab) View.GONE else View.VISIBLE
                    }
                    val ip = this.findViewById<RelativeLayout>(R.id.rl_ip).apply {
                        setOnClickListener(dialog)
                        visibility = if (isWiredTab) View.GONE else View.VISIBLE
                    }
                    val rate = this.findViewById<RelativeLayout>(R.id.rl_rate).apply {
                        setOnClickListener(dialog)
                        visibility = if (isWiredTab) View.GONE else View.VISIBLE
                    }
                    val snr = this.findViewById<RelativeLayout>(R.id.rl_snr).apply {
                        setOnClickListener(dialog)
                        visibility = if (isWiredTab) View.GONE else View.VISIBLE
                    }

                    // The selection is reset to initialOption before highlighting, so every
                    // opening starts from that option.
                    dialog.selectedOption = dialog.initialOption
                    dialog.highlightSelection()
                    // Background and animation are set on the window before show is called.
                    window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    window!!.attributes!!.windowAnimations = R.style.PauseDialogAnimation
                }

                dialog.dialog!!.show()
            }

            15 -> {
                val fragment = target as DeviceListFragment

                // Opens the detail screen for the gateway at index 0 of gatewayList, under the
                // gateways category.
                fragment.openDeviceDetail(
                    SortDialog.DeviceCategory.gateways,
                    fragment.gatewayList.get(0)
                )
            }

            16 -> {
                val pagerAdapter = target as DeviceListFragment.DevicePagerAdapter
                val fragment: DeviceListFragment = pagerAdapter.fragment

                val host = fragment.getHostActivity()
                val currentTab = fragment.currentTab
                // Only tab 0 counts as controller-supported, and this flag decides whether the
                // clients row is shown. For example, currentTab 1 gives false, so layout_clients
                // becomes GONE.
                val controllerSupported: Boolean = currentTab == 0

                // The display options are taken by the current tab index, so displayOptions needs
                // an entry for each tab.
                val dialog = DeviceOptionDialog(
                    host,
                    fragment,
                    controllerSupported,
                    currentTab,
                    fragment.displayOptions.get(currentTab)
                )

                dialog.dialog = Dialog(
                    ContextThemeWrapper(host, R.style.FilterDialog)
                )
                dialog.dialog!!.setContentView(R.layout.dialog_sort_option_device)
                dialog.dialog!!.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                dialog.dialog!!.apply {
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                    setOnCancelListener(dialog)

                    this.findViewById<Button>(R.id.btn_cancel).setOnClickListener(dialog)
                    this.findViewById<Button>(R.id.btn_ok).setOnClickListener(dialog)
                    this.findViewById<RelativeLayout>(R.id.root_layout).setOnClickListener(dialog)
                    val layoutController =
                        this.findViewById<RelativeLayout>(R.id.layout_controller)
                    // The controller layout gets a null listener, so its clicks are not sent to
                    // the dialog.
                    layoutController.setOnClickListener(null)

                    dialog.modelIcon = this.findViewById(R.id.iv_model)
                    dialog.lanIpIcon = this.findViewById(R.id.iv_lan_ip)
                    dialog.clientsIcon = this.findViewById(R.id.iv_conn_clients)
                    dialog.uptimeIcon = this.findViewById(R.id.iv_uptime)
                    dialog.serialIcon = this.findViewById(R.id.iv_sn)

                    this.findViewById<View>(R.id.layout_clients).visibility =
                        if (controllerSupported) View.VISIBLE else View.GONE

                    val model: TextView = this.findViewById<TextView>(R.id.tv_model).apply {
                        setOnClickListener(dialog)
                    }
                    val lan: TextView = this.findViewById<TextView>(R.id.tv_lan_ip).apply {
                        setOnClickListener(dialog)
                    }
                    val clients: TextView =
                        this.findViewById<TextView>(R.id.tv_conn_clients).apply {
                            setOnClickListener(dialog)
                        }
                    val uptime: TextView = this.findViewById<TextView>(R.id.tv_uptime).apply {
                        setOnClickListener(dialog)
                    }
                    val sn: TextView = this.findViewById<TextView>(R.id.tv_sn).apply {
                        setOnClickListener(dialog)
                    }

                    // Both the icons and their text labels forward clicks to the dialog.
                    dialog.lanIpIcon.setOnClickListener(dialog)
                    dialog.modelIcon.setOnClickListener(dialog)
                    dialog.clientsIcon.setOnClickListener(dialog)
                    dialog.uptimeIcon.setOnClickListener(dialog)
                    dialog.serialIcon.setOnClickListener(dialog)

                    // This dialog starts from defaultOption, where the client dialog above starts
                    // from initialOption.
                    dialog.selectedOption = dialog.defaultOption
                    dialog.highlightSelection()
                    window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    window!!.attributes!!.windowAnimations = R.style.PauseDialogAnimation
                }

                dialog.dialog!!.show()
            }

            17 -> {
                val activity = target as DashboardClientActivity
                // Dismisses the dialog, submits the search through the presenter, and only then
                // sets loading to true.
                activity.unsavedDialog.dismiss()
                activity.clientPresenter.submitSearch()
                activity.loading = true
            }

            18 -> {
                val activity = target as DashboardDeviceDetailActivity_Mesh

                // A new MeshCheckDeviceFragment instance is created on every click.
                activity.showFragment(MeshCheckDeviceFragment())
            }

            19 -> {
                val activity = target as DashboardDeviceDetailActivity_RadioSetting

                // Handler() binds to the current thread's looper, so the posted runnable runs
                // after this click handler returns rather than inside it.
                Handler().post(PostedTaskRunnable(13, activity))
            }

            20 -> {
                val act = target as DiagActivity
                // finish is called only when up navigation reports that it could not navigate.
                if (!act.onSupportNavigateUp()) {
                    act.finish()
                }
            }

            21 -> {
                val f = target as DiagChannelUtilizationFragment

                val viewModel = f.viewModel
                // Loading runs on the Default dispatcher in the view model scope. The note dialog
                // is dismissed right after the launch, without waiting for the load to finish.
                viewModel.viewModelScope.launch(
                    Dispatchers.Default,
                    block = { ChannelUtilizationLoader(viewModel).load() }
                )
                // noteDialog must hold a dialog at this point; the !! throws otherwise.
                f.noteDialog.value!!.dismiss()
            }

            22 -> {
                val listFragment = target as DiagListFragment
                // Navigates only when ready is exactly true; null or false makes the click do
                // nothing.
                if (listFragment.viewModel.ready.value == true) {
                    // The analytics event is logged before navigating, and only when the data is
                    // ready.
                    FirebaseAnalytics.getInstance(listFragment.binding.root.context)
                        .logEvent("MonitorDevicedetail_AP_RealtimeMeters", null)
                    // The activity's intent extras are passed on as navigation arguments, or an
                    // empty bundle if there are none. The activity must implement
                    // DiagEventListener so it can then be told the new destination id.
                    NavHostFragment.findNavController(listFragment).navigate(
                        R.id.action_overview_to_activity,
                        listFragment.requireActivity().intent.extras
                            ?: bundleOf(),
                        null
                    )
                    (listFragment.requireActivity() as DiagEventListener)
                        .onDestinationChanged(R.id.diagActivityFragment)
                }
            }

            23 -> {
                val fragment = target as DiagLiveClientsFragment
                val optionDialog: OptionDialog? =
                    fragment.filterPopup.value
                // A null index is passed on as -1.
                val selectedIndex = fragment.viewModel.selectedIndex.value
                // filterPopup must already hold a dialog; the !! throws otherwise.
                optionDialog!!.showWithSelection(selectedIndex ?: -1)
            }

            24 -> {
                val f = target as SwitchClientFragment
                f.viewModel.refresh()
            }

            25 -> {
                val listFragment = target as SwitchDiaListFragment
                // Uses the same ready check and argument forwarding as the access point list, but
                // logs no analytics event.
                if (listFragment.viewModel.ready.value == true) {
                    NavHostFragment.findNavController(listFragment).navigate(
                        R.id.action_switchDiaListFragment_to_switchClientFragment,
                        listFragment.requireActivity().intent.extras
                            ?: bundleOf(),
                        null
                    )
                    (listFragment.requireActivity() as DiagEventListener)
                        .onDestinationChanged(R.id.switchClientFragment)
                }
            }

            26 -> {
                // Offers the values 2..30 as choices.
                val f = target as SwitchTraceRouteFragment

                // The entries are boxed Integers, and their labels are their decimal strings; for
                // example, i = 0 yields "2".
                val options: Array<Any?> = Array<Any?>(29) { i: Int ->
                    Integer.valueOf(i + 2)
                }
                val labels: Array<String> = options.map { it.toString() }.toTypedArray<String>()
                // The same labels array serves both as the picker's list and as the callback's
                // lookup.
                val picker = PickerDialog(
                    f.requireContext(),
                    SelectionCallback(3, f, labels),
                    labels
                )
                // The current max hop value must be non-null and numeric. It is converted to an
                // integer string so it can be compared with the labels; for example, 5.0 becomes
                // "5".
                val selected = f.viewModel.maxHopInputView.value!!
                picker.showWithSelection(
                    (selected as Number).toInt().toString()
                )
            }

            27 -> {
                val act = target as SwitchActListActivity
                val intent = Intent(act, SwitchPortActActivity::class.java)
                // Extras are copied only when the current intent has any.
                act.intent.extras?.let {
                    intent.putExtras(it)
                }
                act.startActivity(intent)
            }

            28 -> {
                val act = target as SwitchConnectivityTestActivity
                // The connectivity test listener is built around this activity, and the second
                // argument is passed as null.
                act.showHostDialog(ConnectivityTestListener(act), null)
            }

            else -> {
                // Every action value not matched above lands here, not only the last one in
                // sequence.
                val act = target as SwitchFdbClientActivity
                // The option dialog is read from the activity's portAdapter$delegate and must be
                // non-null when shown.
                val optionDialog = act.`portAdapter$delegate`.value as app.net.ui.ClientOptionDialog?
                optionDialog!!.dialog.show()
            }
        }
    }
}
