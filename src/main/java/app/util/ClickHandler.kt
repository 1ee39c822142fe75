/*
 * Routes button clicks to screen-specific actions through one View.OnClickListener. The integer
 * type picks a branch in onClick, and target is cast to the object that branch expects before its
 * methods are called. Most branches make one call such as dismiss, finish, back or a toggle. A few
 * build data first: the verify code, the notification-setting profile, the backup-code share text,
 * the replace-device steps and the picker option lists. The handler keeps no state of its own, so
 * shared state lives on the target, its view model or static fields of the target class.
 */
package app.util

import actions.ClickAction
import app.ui.adapter.SpeedTestAdapter
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ListenerDispatcher
import app.telrotra.ui.MultiDialogClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorsara.telrotra.Login.Activity_TFA
import com.lorsara.telrotra.Login.RegionPickerDialog
import com.lorsara.telrotra.Login.VerifyCodeFragment
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.FwAdvanceVersionFragment
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceActivity
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkFwUpgradeFragment
import com.lorsara.telrotra.NetworkTab.Notification.NotificationSettingActivity
import com.lorsara.telrotra.NetworkTab.TFABackupCodeActivity
import com.lorsara.telrotra.NetworkTab.TFAOverviewActivity
import com.lorsara.telrotra.NetworkTab.UserProfile.ChangePasswordActivity
import com.lorsara.telrotra.NetworkTab.UserProfile.EulaActivity
import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity
import com.lorsara.telrotra.NwDashboard.DeviceListFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Mesh
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RadioSetting
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Replace
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinLiveClientsActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinSpeedTestActivity
import callbacks.DiagEventListener as OnDiagEvent
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagActivityFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagChannelUtilizationFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagListFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagTracerouteFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SwitchCableTestFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SwitchDiaListFragment
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.NotificationSettingProfile
import com.lorsara.util.ezmcloud.model.OrgInventoryInfoList
import app.telrotra.ui.DismissDialogClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mesh.MeshProcessFragment
import mesh.MeshResultFragment
import my.util.EzmUtils
import notification.NotificationSaveTask
import notification.SaveCallback
import app.callbacks.MultiCallback
import app.callbacks.RefreshListener
import app.firmware.ReleaseVersionDialog
import app.client.ActivityFinishListener
import app.client.ReplaceDeviceTask
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * type and target must be paired, because the cast in the chosen branch throws ClassCastException
 * when target is another type. Any type without its own branch, such as 1 or 15, falls into else
 * and is treated as a SwitchDiaListFragment.
 */
class ClickHandler(val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (target as CancelableTask).cancel()
            }

            2 -> {
                (target as ClickAction).onClick()
            }

            3 -> {
                val fragment = target as VerifyCodeFragment
                try {
                    // Focus is cleared and the keyboard hidden first, and any failure there is
                    // swallowed so the code below is still read.
                    fragment.container.clearFocus()
                    (fragment.requireContext().getSystemService("input_method") as InputMethodManager)
                        .hideSoftInputFromWindow(fragment.container.windowToken, 2)
                } catch (e: Exception) {
                }
                try {
                    // Each of the six fields should hold one digit. A blank or non-numeric field
                    // makes toInt throw, and an unfilled slot makes the !! below throw; both end
                    // in the Invalid input toast.
                    val digits = arrayOfNulls<Int>(6)
                    var i = 0
                    while (i < fragment.codeInputs.size) {
                        digits[i] = fragment.codeInputs[i].text.toString().toInt()
                        i++
                    }
                    // Combine the six single-digit fields into one number
                    var code = 0
                    for (j in 0 until 6) {
                        // For digits 1,2,3,4,5,6 this gives 1, then 12, 123 and on to 123456. A
                        // leading 0 adds nothing, so 0,1,2,3,4,5 becomes the int 12345.
                        code = code * 10 + digits[j]!!
                    }
                    (fragment.hostActivity as Activity_TFA).finishWithVerifyCode(code)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(fragment.hostActivity, "Invalid input.", Toast.LENGTH_SHORT).show()
                }
            }

            4 -> {
                (target as RegionPickerDialog).dialog.dismiss()
            }

            5 -> {
                (target as ReleaseVersionDialog).dialog.dismiss()
            }

            6 -> {
                (target as FwAdvanceVersionFragment).showTimePicker(false)
            }

            7 -> {
                (target as NetworkFwUpgradeAdvanceActivity).onBackPressed()
            }

            8 -> {
                (target as TabNetworkFwUpgradeFragment).showTimeSlotPicker(true)
            }

            9 -> {
                val activity = target as NotificationSettingActivity
                activity.setLoading(true)
                val toggleFragment = activity.notificationFragment
                val profile = NotificationSettingProfile()
                // If the toggle fragment has not loaded, null is sent for the app-notification
                // flag instead of a switch value.
                if (toggleFragment.isLoaded) {
                    profile.is_app_notification = toggleFragment.appNotificationSwitch.isChecked
                } else {
                    profile.is_app_notification = null
                }
                profile.email_digest_setting = null
                val subscriptionFragment = activity.networkSubscriptionFragment
                val subscriptionProfile = NotificationSettingProfile()
                // When the subscription fragment has not loaded, no list is assigned, and the
                // profile copies whatever subscriptionProfile holds.
                if (subscriptionFragment.isLoaded) {
                    val adapter = subscriptionFragment.adapter
                    // Networks whose switch is off, plus the ones unsubscribed outside the list
                    val list = ArrayList<String>()
                    for (i in 0 until adapter.networks.size) {
                        // checkedStates is read by the same index as networks, so it must be at
                        // least as long as networks.
                        if (!adapter.checkedStates[i]) {
                            list.add(adapter.networks[i].id!!)
                        }
                    }
                    // pendingItems are appended after the unchecked networks, so both kinds of id
                    // reach the same list.
                    list.addAll(adapter.pendingItems)
                    subscriptionProfile.unsubscription_network_ids = list
                }
                profile.unsubscription_network_ids = subscriptionProfile.unsubscription_network_ids
                // saveTask is a static slot on the activity class. If a task is already stored,
                // the tap builds the profile but starts no new task.
                if (NotificationSettingActivity.saveTask == null) {
                    NotificationSettingActivity.saveTask = NotificationSaveTask(
                        activity,
                        NotificationSettingActivity.handler,
                        SaveCallback(activity),
                        profile
                    )
                    activity.setLoading(true)
                }
            }

            10 -> {
                val activity = target as TFABackupCodeActivity
                // The !! makes this branch throw when no user profile is loaded.
                val mUserProfile = EzmUtils.getNetworkIDInfo().mUserProfile!!
                // The share text is built in order: a header, the codes with all spaces removed, a
                // shared message string, then organization, account and creation time.
                val builder = StringBuilder("Recovery Codes")
                builder.append("\n")
                builder.append("\n")
                builder.append(activity.codeText.text.toString().replace(" ", ""))
                builder.append("\n")
                builder.append("\n")
                builder.append(activity.resources.getString(R.string.TFSharedMessage))
                builder.append("\n")
                builder.append("\n")
                builder.append("\n")
                builder.append("Acme Portal ")
                builder.append("\n")
                // hh is the 12-hour field, paired with the a marker. Locale.ENGLISH fixes the
                // marker text whatever the device language is.
                val text = builder.append("Organization: ").append(mUserProfile.company)
                    .append("\n").append("Account: ").append(mUserProfile.email).append("\n")
                    .append("Date created: ")
                    .append(SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH).format(Date()))
                val intent = Intent()
                intent.action = "android.intent.action.SEND"
                intent.putExtra("android.intent.extra.TEXT", text.toString())
                intent.type = "text/plain"
                // createChooser with a null title lets the user pick which app receives the plain
                // text.
                activity.startActivity(Intent.createChooser(intent, null))
            }

            11 -> {
                (target as TFAOverviewActivity).updateSettingsVisibility(false)
            }

            12 -> {
                val activity = target as ChangePasswordActivity
                // pendingFlagM is flipped first, and then both the input type and the eye icon are
                // chosen from its new value so the two stay in step.
                activity.pendingFlagM = !activity.pendingFlagM
                val visible = activity.pendingFlagM
                activity.oldPassEdit.inputType = if (!visible) 129 else 1
                activity.oldPassLayout.setEndIconDrawable(
                    activity.getDrawable(if (!activity.pendingFlagM) R.drawable.ic_signup_noeye else R.drawable.ic_signup_eye)
                )
                activity.oldPassEdit.requestFocus()
                val text = activity.oldPassEdit
                // The cursor is placed after the last character once the input type has changed.
                text.setSelection(text.text.length)
            }

            13 -> {
                (target as EulaActivity).finish()
            }

            14 -> {
                target as UserProfileActivity
                // This handler always ends in a NullPointerException
                throw NullPointerException()
            }

            16 -> {
                (target as Dialog).dismiss()
            }

            17 -> {
                (target as DashboardDeviceDetailActivity_RadioSetting).finish()
            }

            18 -> {
                val activity = target as DashboardDeviceDetailActivity_Replace
                // currentStep drives a two-tap flow. Step 100001 with a chosen device moves to
                // 100002 and fills the current and replacement details, and a tap at 100002 starts
                // the replacement. Any other step, or 100001 with selectedPosition below 0, does
                // nothing.
                val stateVal = activity.currentStep
                if (stateVal == 100001 && activity.selectedPosition >= 0) {
                    activity.setStep(100002)
                    activity.currentLabel.setText(activity.name)
                    activity.currentModel.setText(activity.model)
                    // MAC addresses are shown upper-cased using the default locale.
                    activity.currentMac.setText(activity.mac.uppercase(Locale.getDefault()))
                    val adapter = activity.replaceAdapter
                    val selectedIndex = activity.selectedPosition
                    var device: OrgInventoryInfoList.OrgInventoryInfo? = null
                    if (selectedIndex < adapter.devices.size) {
                        device = adapter.devices[selectedIndex]
                    }
                    // selectedId is saved here so that the later 100002 tap can pass it to
                    // ReplaceDeviceTask.
                    activity.selectedId = device!!.id
                    activity.replaceLabel.setText(device.name)
                    activity.replaceModel.setText(device.model)
                    activity.replaceMac.setText(device.mac.uppercase(Locale.getDefault()))
                } else if (stateVal == 100002) {
                    val deviceId = activity.selectedId
                    activity.showLoading(true)
                    val listener = ActivityFinishListener(activity)
                    // The task is kept in loadTask, and ActivityFinishListener, built with the
                    // activity, receives its outcome.
                    activity.loadTask = ReplaceDeviceTask(
                        activity,
                        DashboardDeviceDetailActivity_Replace.HANDLER,
                        listener,
                        deviceId
                    )
                }
            }

            19 -> {
                ((target as MeshProcessFragment).getHostActivity() as DashboardDeviceDetailActivity_Mesh).onBackPressed()
            }

            20 -> {
                ((target as MeshResultFragment).getHostActivity() as DashboardDeviceDetailActivity_Mesh).finishWithResult()
            }

            21 -> {
                val activity = target as DolphinLiveClientsActivity
                // Leaving search turns search mode off and shows the toolbar again, then empties
                // the query without submitting it and drops focus.
                activity.getViewModel().setSearchMode(false)
                activity.updateToolbarVisibility(true)
                val searchView = activity.binding.searchView as SearchView
                searchView.setQuery("", false)
                searchView.clearFocus()
            }

            22 -> {
                val activity = target as DolphinSpeedTestActivity
                val selectedOption = activity.getViewModel().selectedOption.value
                val optionList = activity.getViewModel().options.value ?: emptyList()
                // A new option sheet is built on every tap, with a full-size window, transparent
                // background, bottom-to-top animation and pan on keyboard. Errors in the window
                // setup are only logged.
                val bottomSheetDialog = BottomSheetDialog(activity, R.style.BottomSheetRoundDialog)
                bottomSheetDialog.setContentView(R.layout.dialog_speed_test_option)
                try {
                    val window = bottomSheetDialog.window!!
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    window.setBackgroundDrawableResource(android.R.color.transparent)
                    window.attributes.windowAnimations = R.style.Animation_bottom_top
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                bottomSheetDialog.findViewById<View>(R.id.tv_negative)?.setOnClickListener(DismissDialogClickListener(bottomSheetDialog, 0))
                val positiveBtn = bottomSheetDialog.findViewById<View>(R.id.tv_positive)
                val rvList = bottomSheetDialog.findViewById<RecyclerView>(R.id.rv)
                // The adapter is created and fed the list even when the RecyclerView is not found.
                val iAdapter2 = SpeedTestAdapter(ListenerDispatcher(10, rvList))
                if (rvList != null) {
                    rvList.setLayoutManager(LinearLayoutManager(activity))
                    rvList.setAdapter(iAdapter2)
                }
                iAdapter2.submitList(optionList)
                if (positiveBtn != null) {
                    // The positive button gets the activity, the adapter and the dialog together.
                    positiveBtn.setOnClickListener(MultiDialogClickListener(1, activity, iAdapter2, bottomSheetDialog))
                }
                // Options are matched by value against the current selection. A null selection or
                // no match gives -1, which leaves the adapter's selection unchanged; otherwise the
                // previously selected row is redrawn.
                val index = optionList.indexOfFirst { it.value == selectedOption?.value }
                if (index >= 0) {
                    val selectedPosition = iAdapter2.selectedPosition
                    iAdapter2.selectedPosition = index
                    iAdapter2.notifyItemChanged(selectedPosition)
                }
                bottomSheetDialog.show()
            }

            23 -> {
                val fragment = target as DiagActivityFragment
                val band24Val = fragment.viewModel.band24.value
                // A null band24 counts as false, so the picker opens on 5G.
                val is24G = band24Val != null && band24Val
                val options = arrayOf("2.4G", "5G")
                val selected = if (is24G) "2.4G" else "5G"
                val dialog = PickerDialog(fragment.requireContext(), RefreshListener(10, fragment), options)
                dialog.showWithSelection(selected)
            }

            24 -> {
                val fragment = target as DiagChannelUtilizationFragment
                val viewModel = fragment.viewModel
                val isRefreshingBoolean = fragment.viewModel.refreshing.value
                // Refreshing is toggled through refreshingSource. A null value is taken as true,
                // so that tap writes false.
                val isRefreshing = isRefreshingBoolean ?: true
                viewModel.refreshingSource.value = !isRefreshing
            }

            25 -> {
                val fragment = target as DiagListFragment
                val hasLiveClientsBoolean = fragment.viewModel.hasLiveClients.value
                // A null live-client flag counts as false, and then the tap does nothing.
                val hasLiveClients = hasLiveClientsBoolean != null && hasLiveClientsBoolean
                if (hasLiveClients) {
                    val navController = NavHostFragment.findNavController(fragment)
                    // Arguments come from the host activity's intent, or from an empty bundle when
                    // it has none. After navigating, the activity is told the new destination id.
                    val extras = fragment.requireActivity().intent.extras ?: bundleOf()
                    navController.navigate(R.id.action_overview_to_live_clients, extras, null)
                    (fragment.requireActivity() as OnDiagEvent).navigateTo(R.id.diagLiveClientsFragment)
                }
            }

            26 -> {
                val fragment = target as DiagTracerouteFragment
                // Hop choices run from 2 to 30: index 0 holds 2 and index 28 holds 30. They are
                // turned into strings for the picker.
                val nums = arrayOfNulls<Int>(29)
                for (i in 0 until 29) {
                    nums[i] = (i + 2)
                }
                val list = ArrayList<String>(29)
                for (i in 0 until 29) {
                    list.add(nums[i].toString())
                }
                val items = list.toTypedArray()
                val dialog = PickerDialog(fragment.requireContext(), MultiCallback(5, fragment, items), items)
                // maxHopInput must hold a value or the !! throws. Its string form preselects the
                // matching item.
                dialog.showWithSelection(fragment.viewModel.maxHopInput.value!!.toString())
            }

            27 -> {
                val fragment = target as SwitchCableTestFragment
                val viewModel = fragment.viewModel
                // toMutableList takes a copy of the selected ports at tap time. The test runs on
                // the Default dispatcher inside viewModelScope, so it is cancelled if the view
                // model is cleared.
                val portList = fragment.mAdapterPort.selectedPorts.toMutableList()
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                    viewModel.runCableTest(portList)
                }
            }

            else -> {
                val fragment = target as SwitchDiaListFragment
                val hasArpBoolean = fragment.viewModel.onlineFlag.value
                // A null online flag counts as false, and the tap then navigates nowhere.
                val hasArp = hasArpBoolean != null && hasArpBoolean
                if (hasArp) {
                    val navController = NavHostFragment.findNavController(fragment)
                    val extras = fragment.requireActivity().intent.extras ?: bundleOf()
                    navController.navigate(R.id.action_switchDiaListFragment_to_switchArpTableFragment, extras, null)
                    (fragment.requireActivity() as OnDiagEvent).navigateTo(R.id.switchArpTableFragment)
                }
            }
        }
    }
}
