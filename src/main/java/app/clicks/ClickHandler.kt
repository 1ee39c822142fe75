/*
 * Routes click events by an integer action code: each ClickHandler is built with a code and the
 * object it acts on, and onClick casts that target to the type the code expects and calls into it.
 * The code and target must be paired correctly when the listener is created, because a mismatched
 * target makes the cast throw ClassCastException only at click time. Codes 0 to 27 have their own
 * branches, and any other value falls to the else branch, which expects a
 * DashboardDeviceDetailActivity_switch. The handler keeps no state of its own, so all effects land
 * on the target.
 */
package app.clicks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorsara.telrotra.CreateNetworkActivity
import com.lorsara.telrotra.NetworkTab.AdminUsersActivity
import com.lorsara.telrotra.NetworkTab.AlertsActivity
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.FwAdvanceVersionFragment
import com.lorsara.telrotra.NetworkTab.Notification.NotificationSettingActivity
import com.lorsara.telrotra.NetworkTab.SupportActivity
import com.lorsara.telrotra.NetworkTab.TFABackupCodeActivity
import com.lorsara.telrotra.NetworkTab.TFARegisterActivity
import com.lorsara.telrotra.NetworkTab.UserProfile.ChangePasswordActivity
import com.lorsara.telrotra.NwDashboard.DashboardClientActivity
import com.lorsara.telrotra.NwDashboard.DashboardClientsFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Mesh
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.SsidSettingActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinActActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinLiveClientsActivity
import callbacks.DiagEventListener as OnDiagEvent
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagConnectivityFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagListFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagLiveClientsFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagTracerouteFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SwitchDiaListFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SolvoToActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchActListActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchFdbClientActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchRealTimeMeterActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog
import com.lorsara.telrotra.Login.RegionPickerDialog
import com.lorsara.telrotra.Login.VerifyCodeFragment
import com.lorsara.telrotra.R
import app.dialogs.ClientSortDialog
import app.dialogs.NoteDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import setup.SetupHost
import app.telrotra.ui.BackupCodesFetchTask
import app.telrotra.ui.BackupCodesResultListener

/**
 * Holds only the action code and the target and changes neither, so every click on the same view
 * runs the same branch against the same object.
 */
class ClickHandler(private val action: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each branch uses with(target as X) so the target's members are called unqualified, and
        // the clicked view itself is only touched by code 19.
        when (action) {
            0 -> {
                with(target as SearchBarController) {
                    // Nothing happens when the controller has no search field; otherwise the text
                    // is emptied first and clearSearch runs after it.
                    searchField?.let {
                        it.text?.clear()
                        clearSearch()
                    }
                }
            }

            1 -> {
                with(target as CreateNetworkActivity) {
                    showTimezonePicker()
                }
            }

            2 -> {
                with(target as VerifyCodeFragment) {
                    try {
                        val clipboard =
                            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // Only a primary clip whose first item's text is exactly six characters
                        // and parses as an integer fills the boxes, so pasting "402913" puts "4"
                        // in digit1 through "3" in digit6.
                        if (clipboard.hasPrimaryClip()) {
                            val item = clipboard.getPrimaryClip()!!.getItemAt(0)
                            val pasteString = item.text.toString()
                            if (pasteString.length == 6) {
                                Integer.parseInt(
                                    pasteString
                                ) // 尝试解析字符串，以检查是否为数字
                                digit1.setText(pasteString.substring(0, 1))
                                digit2.setText(pasteString.substring(1, 2))
                                digit3.setText(pasteString.substring(2, 3))
                                digit4.setText(pasteString.substring(3, 4))
                                digit5.setText(pasteString.substring(4, 5))
                                digit6.setText(pasteString.substring(5, 6))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            3 -> {
                with(target as RegionPickerDialog) {
                    // Reports the picker's current value to the listener first and only then
                    // dismisses the dialog.
                    listener.onRegionSelected(picker.getValue())
                    dialog.dismiss()
                }
            }

            4 -> {
                with(target as AdminUsersActivity) {
                    onBackPressed()
                }
            }

            5 -> {
                with(target as AlertsActivity) {
                    onBackPressed()
                }
            }

            6 -> {
                with(target as FwAdvanceVersionFragment) {
                    val ctx = requireContext()
                    // Four labels starting with Alpha when the flag is true, three starting with
                    // Beta otherwise, so the same picker index means a different label in each
                    // case, e.g. index 0 is Alpha in one list and Beta in the other.
                    val list = if (isSenaoUser) arrayOf(
                        ctx.getString(R.string.Alpha),
                        ctx.getString(R.string.Beta),
                        ctx.getString(R.string.Stable),
                        ctx.getString(R.string.Previous_Stable)
                    ) else arrayOf(
                        ctx.getString(R.string.Beta),
                        ctx.getString(R.string.Stable),
                        ctx.getString(R.string.Previous_Stable)
                    )
                    // The callback receives an index into this same list and writes that label
                    // into tvVersion; the label currently shown in tvVersion is passed to
                    // showWithSelection.
                    PickerDialog(requireContext(), { what ->
                        val selected = list[what]
                        (binding.tvVersion as TextView).setText(selected)
                    }, list).showWithSelection((binding.tvVersion as TextView).text.toString())
                }
            }

            7 -> {
                with(target as NotificationSettingActivity) {
                    // Moves the settings pager to its second page, index 1.
                    settingsPager.setCurrentItem(1)
                }
            }

            8 -> {
                with(target as SetupHost) {
                    // Sets pending before marking the controller busy; this branch clears neither
                    // of them.
                    pending = true
                    controller.setBusy(true)
                }
            }

            9 -> {
                with(target as SupportActivity) {
                    // The dialog is built from string resources with the activity as its context.
                    NoteDialog(
                        this@with,
                        getString(R.string.EnGenius_Remote_Support),
                        getString(R.string.PASSCODEMessage),
                        getString(R.string.Close),
                        true
                    ).show()
                }
            }

            10 -> {
                with(target as TFABackupCodeActivity) {
                    setLoadingVisible(true)
                    BackupCodesFetchTask(
                        handler,
                        BackupCodesResultListener(this)
                    )
                    generateDialog.show()
                }
            }

            11 -> {
                with(target as TFARegisterActivity) {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies the text currently shown in codeText as plain text labelled "TFA",
                    // replacing whatever the clipboard held.
                    val clip = ClipData.newPlainText("TFA", codeText.text.toString())
                    clipboard.setPrimaryClip(clip)
                }
            }

            12 -> {
                with(target as ChangePasswordActivity) {
                    // Flips the flag, then derives both the input type and the end icon from it,
                    // so a visible field is plain text with the open-eye icon and a hidden one
                    // adds the password variation with the closed-eye icon.
                    confirmPasswordVisible = !confirmPasswordVisible

                    confirmPassEdit.inputType =
                        if (confirmPasswordVisible) {
                            InputType.TYPE_CLASS_TEXT
                        } else {
                            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                        }
                    confirmPassLayout.setEndIconDrawable(if (confirmPasswordVisible) getDrawable(R.drawable.ic_signup_eye) else getDrawable(
                        R.drawable.ic_signup_noeye
                    ))
                    // After the input type changes, focus is requested and the cursor is put after
                    // the last character, e.g. at position 8 for an 8-character entry.
                    confirmPassEdit.requestFocus()
                    confirmPassEdit.setSelection(confirmPassEdit.text.length)
                }
            }

            13 -> {
                with(target as DashboardClientsFragment) {
                    // Uses the wireless constant's ordinal as the page index, so the pager's page
                    // order must follow the ConnectionType enum order.
                    viewPager.setCurrentItem(ClientSortDialog.ConnectionType.wireless.ordinal)
                }
            }

            14 -> {
                with(target as DashboardClientActivity) {
                    // Dismisses the unsaved-changes dialog before finishing, so the dialog does
                    // not outlive the activity's window.
                    unsavedDialog.dismiss()
                    finish()
                }
            }

            15 -> {
                with(target as DashboardDeviceDetailActivity_Mesh) {
                    onBackPressed()
                }
            }

            16 -> {
                with(target as SsidSettingActivity) {
                    finish()
                }
            }

            17 -> {
                with(target as DolphinActActivity) {
                    finish()
                }
            }

            18 -> {
                with(target as DolphinLiveClientsActivity) {
                    // Enters search mode, hides the toolbar and focuses the search view; code 21
                    // does the reverse for the diagnostics live-clients fragment.
                    viewModel.setSearchMode(true)
                    updateToolbarVisibility(false)
                    (binding.searchView as SearchView).requestFocus()
                }
            }

            19 -> {
                with(target as DiagConnectivityFragment) {
                    view.isEnabled = false // 禁用按钮
                    viewModel.latestSpeedRecord.postValue(null) // 清空速度记录
                    val model = viewModel
                    // Runs the speed logic on the Default dispatcher inside viewModelScope, so it
                    // ends with the view model; this branch never enables the button again.
                    model.viewModelScope.launch(Dispatchers.Default) {
                        model.runSpeedLogic()
                    }
                }
            }

            20 -> {
                with(target as DiagListFragment) {
                    val isOnline = viewModel.onlineFlag.value
                    // onlineFlag may hold null, and only an explicit true navigates, so null or
                    // false ignores the click.
                    if (isOnline == true) {
                        // Passes the hosting activity's intent extras, or an empty Bundle when
                        // there are none, as the destination's arguments; the activity must
                        // implement OnDiagEvent to be told which destination was chosen.
                        findNavController().navigate(
                            R.id.action_overview_to_connectivity,
                            requireActivity().intent.extras ?: Bundle(),
                            null
                        )
                        (requireActivity() as OnDiagEvent).onDestinationSelected(R.id.diagConnectivityFragment)
                    }
                }
            }

            21 -> {
                with(target as DiagLiveClientsFragment) {
                    // Leaves search mode, shows the toolbar again, empties the query without
                    // submitting it and drops focus from the search view.
                    viewModel.setSearchMode(false)
                    (requireActivity() as OnDiagEvent).updateToolbarVisibility(true)
                    val searchView = binding.searchView as SearchView
                    searchView.setQuery("", false)
                    searchView.clearFocus()
                }
            }

            22 -> {
                with(target as DiagTracerouteFragment) {
                    // The keyboard is hidden through the input's window token and its focus is
                    // cleared only when the host input has focus, while clearSelection runs in
                    // every case.
                    val activeEditText = binding.hostInput.takeIf { it.isFocused }
                    if (activeEditText != null) {
                        val inputMethodManager =
                            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(activeEditText.windowToken, 0)
                        activeEditText.clearFocus()
                    }
                    clearSelection()
                }
            }

            23 -> {
                with(target as SwitchDiaListFragment) {
                    val isOnline = viewModel.onlineFlag.value
                    if (isOnline == true) {
                        // Logs the analytics event only when the device is online, following the
                        // same null-or-false rule as code 20, and before navigating.
                        FirebaseAnalytics.getInstance(binding.root.context)
                            .logEvent("MonitorDevicedetail_AP_RealtimeMeters", null)
                        findNavController().navigate(
                            R.id.action_switchDiaListFragment_to_switchDiaActFragment,
                            requireActivity().intent.extras ?: Bundle(),
                            null
                        )
                        (requireActivity() as OnDiagEvent).onDestinationSelected(R.id.switchDiaActFragment)
                    }
                }
            }

            24 -> {
                with(target as SolvoToActivity) {
                    // Tries up navigation first and finishes the activity only when that returns
                    // false.
                    if (!onSupportNavigateUp()) finish()
                }
            }

            25 -> {
                with(target as SwitchActListActivity) {
                    // Opens the real-time meter screen, copying this activity's intent extras when
                    // present so it gets the same arguments.
                    val intent = Intent(this, SwitchRealTimeMeterActivity::class.java)
                    this.intent.extras?.let(intent::putExtras)
                    startActivity(intent)
                }
            }

            26 -> {
                with(target as BottomSheetDialog) {
                    // The target here is any BottomSheetDialog, not a screen.
                    dismiss()
                }
            }

            27 -> {
                with(target as SwitchFdbClientActivity) {
                    // Gets the model by calling viewModel() and asks it to refresh.
                    viewModel().refresh()
                }
            }

            else -> with(target as DashboardDeviceDetailActivity_switch) {
                // Every code outside 0 to 27 ends up here, so an unexpected code paired with any
                // other target type throws ClassCastException.
                confirmDialog.dismiss()
            }
        }
    }
}
