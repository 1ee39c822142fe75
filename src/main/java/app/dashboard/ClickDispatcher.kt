package app.dashboard

import androidx.core.os.bundleOf
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SwitchCompat
import app.dialogs.NoteDialog
import app.gateway.events.UiCallbacks
import app.listeners2.SchedulingSaveListener
import app.listeners2.SchedulingSaveTask
import menus.Channel5MenuClickListener
import timezone.TimezonePickerListener
import app.callbacks.RefreshListener
import app.ssid.DismissListener
import app.ssid.PasswordDialog
import app.ssid.SecurityDialog
import app.ssid.SecuritySettingsActivity
import app.ssid.SmartCastActivity
import app.ssid.ToggleCallbackHolder
import app.ssid.TrafficShapingFragment
import app.ui.popup.NetworkVlanDialogListener
import app.ui.popup.SettingActivityDismissListener
import my.util.EzmUtils
import my.util.RadioSettingUtil
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity
import com.lorsara.telrotra.NwDashboard.NetworkVlanDialog
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PlanDialog
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PortalTemplateFragment
import com.lorsara.telrotra.NwDashboard.SSIDDetail.ScheduleAdapter
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SplashSettingActivity
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailPortalAdvancedSettingActivity
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailPortalTemplateActivity
import com.lorsara.telrotra.NwDashboard.block.ClientAccessControlActivity
import com.lorsara.telrotra.NwDashboard.zenvaRia.ZenvaRiaEnGeniusPeerActivity
import com.lorsara.telrotra.NwDashboard.general.NetworkGatewaySettingActivity
import com.lorsara.telrotra.NwDashboard.general.NetworkGeneralSettingActivity
import com.lorsara.telrotra.NwDashboard.general.gateway.GatewayLanSettingFragment
import com.lorsara.telrotra.NwDashboard.general.gateway.GatewaySettingListFragment
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfacesFragment
import com.lorsara.telrotra.NwDashboard.general.gateway.SiteToSiteVpnFragment
import com.lorsara.telrotra.NwDashboard.general.networkswitch.NetworkSwitchSettingActivity
import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioFragment
import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioSettingActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.JumboFramesSettingActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.PDLifeguardActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingSettingActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.PortDetailActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.PortEditDialog
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.NetworkGeneralConfig
import java.util.regex.Pattern

/**
 * [View.OnClickListener] shared by the dashboard screens.
 *
 * [caseIndex] selects the action to run and [owner] is the object that action works on.
 */
class ClickDispatcher(val caseIndex: Int, val owner: Any) : View.OnClickListener {
    /**
     * Each branch casts owner to the one type its action needs, so the owner must match the
     * caseIndex it was built with; a mismatched pair throws ClassCastException only when the view
     * is clicked, not when the listener is created.
     */
    override fun onClick(view: View) {
        // caseIndex is fixed at construction, so one listener instance always runs the same branch
        // no matter which view it is attached to.
        when (caseIndex) {
            0 -> {
                // The task is launched before the error dialog is dismissed, so the dialog stays
                // up until launchTask returns.
                val host = owner as DashboardDeviceDetailActivity
                DashboardDeviceDetailActivity.launchTask(host)
                host.errorDialog.dismiss()
            }
            1 -> {
                val host = owner as NetworkVlanDialog
                // trim drops leading and trailing characters at or below a space, so " 12 "
                // becomes 12. Any other non-numeric or empty text makes toInt throw, and the
                // dialog is not dismissed.
                host.callback.onVlanDeleted(host.idEditText.getEditableText().toString().trim { it <= ' ' }.toInt())
                host.dialog.dismiss()
            }
            2 -> {
                (owner as SplashSettingActivity).finish()
            }
            3 -> {
                (owner as PlanDialog).dialog.dismiss()
            }
            4 -> {
                (owner as PortalTemplateFragment).binding.rbNature.isPressed = true
                owner.binding.rbNature.isChecked = true
            }
            5 -> {
                (owner as PickerDialog).dismissDialog()
            }
            6 -> {
                (owner as SSIDDetailPortalAdvancedSettingActivity).regularDialog.dismiss()
            }
            7 -> {
                (owner as SSIDDetailPortalTemplateActivity).binding.rbNature.isPressed = true
                owner.binding.rbNature.isChecked = true
            }
            8 -> {
                // The end-time picker opens only while the adapter is enabled; a disabled adapter
                // ignores the click entirely.
                val host = owner as ScheduleAdapter.ScheduleViewHolder
                if (host.adapter.enabled) {
                    val options: Array<String> = host.getTimeOptions(false)
                    // The picker preselects whatever end time the row currently shows, and its
                    // choice is reported through the listener built with index 2.
                    ValuePickerDialog(host.itemView.context, TimezonePickerListener(2, host, options), options, host.context.getString(R.string.EndTime)).selectValue(host.endText.text.toString())
                    // The reset callback fires right after the picker is shown, not after a value
                    // is chosen, so it runs even if the user later cancels.
                    host.adapter.listener.onScheduleReset()
                }
            }
            9 -> {
                // The dialog closes only if the selected type is handled and, for the PSK types,
                // the password passes validation; every other outcome returns early and leaves it
                // open.
                val host = owner as SecurityDialog
                // Hiding the keyboard is best effort; any exception from the system service lookup
                // or the call is swallowed so validation still runs.
                try {
                    (host.dialog.context.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(host.passwordField.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
                } catch (ignore: Exception) {
                }
                when (host.selectedSecurityType) {
                    "Open", "OWE" -> SecuritySettingsActivity.applySecurity((host.callback as ToggleCallbackHolder).host, host.selectedSecurityType, "")
                    "WPA2-PSK", "WPA3/WPA2-PSK mixed", "WPA3-PSK(SAE) - WPA3 only" -> {
                        //Check password format
                        val passwordString = host.passwordField.getEditableText().toString()
                        // The flag starts false and is set true only by the two accepting paths
                        // below. For example, "password12" (10 printable characters) is accepted,
                        // and a 64-character string of only 0-9 and a-f is accepted.
                        var formatSuccess = false
                        // Passwords must be 8 to 64 characters long, inclusive. A 64-character
                        // value must be all hex digits. A value of 8 to 63 characters may hold any
                        // printable ASCII character. For example, "abc" is rejected, and a
                        // 64-character value containing 'g' is rejected.
                        if (passwordString.length >= 8 && passwordString.length <= 64) {
                            // The class matches any character outside printable ASCII (0x20-0x7E),
                            // such as a tab or a non-ASCII letter.
                            var matcher = Pattern.compile("[^\\x20-\\x7E]").matcher(passwordString)
                            // Every character the pattern finds is appended here, so the builder
                            // stays empty exactly when the whole password is printable ASCII.
                            val invalidCharResult = StringBuilder()
                            while (matcher.find()) {
                                invalidCharResult.append(matcher.group())
                            }
                            // Nothing was collected, so every character is printable ASCII.
                            if ("" == invalidCharResult.toString()) {
                                // The hex check runs only for exactly 64 characters. A
                                // 63-character value containing 'z' skips it and is accepted by
                                // the else branch.
                                if (passwordString.length == 64) {
                                    matcher = Pattern.compile("[^a-fA-F0-9]").matcher(passwordString)
                                    val invalidHexCharResult = StringBuilder()
                                    while (matcher.find()) {
                                        invalidHexCharResult.append(matcher.group())
                                    }
                                    if ("" == invalidHexCharResult.toString()) {
                                        formatSuccess = true
                                    }
                                } else {
                                    formatSuccess = true
                                }
                            }
                        }

                        //Password format correct, dismiss dialog.
                        if (formatSuccess) {
                            // The password is applied only after both checks pass; the host
                            // activity is reached through the callback, which must be a
                            // ToggleCallbackHolder.
                            SecuritySettingsActivity.applySecurity((host.callback as ToggleCallbackHolder).host, host.selectedSecurityType, passwordString)
                        } else {
                            return
                        }
                    }
                    else -> return
                }
                // Reached only after one of the apply calls above, so the dialog closes once the
                // security setting has been handed over.
                host.dialog.dismiss()
            }
            10 -> {
                (owner as PasswordDialog).dialog.dismiss()
            }
            11 -> {
                (owner as SmartCastActivity).onBackPressed()
            }
            12 -> {
                (owner as TrafficShapingFragment).dialog.dismiss()
            }
            13 -> {
                (owner as ValuePickerDialog).listener.onRegionSelected(owner.picker.getValue())
                owner.dialog.dismiss()
            }
            14 -> {
                (owner as ClientAccessControlActivity).onBackPressed()
            }
            15 -> {
                (owner as ZenvaRiaEnGeniusPeerActivity).onBackPressed()
            }
            16 -> {
                (owner as NetworkGatewaySettingActivity).let {
                    // The gateway screen hosts its sub-pages in a navigation host fragment; the
                    // page to save is that host's primary navigation fragment.
                    val navHostFragment = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                    // 取得目前顯示中的 gateway setting 子頁面,沒有就 null
                    val childFragment = navHostFragment?.childFragmentManager?.primaryNavigationFragment
                    // With no primary fragment nothing is saved, but the dialog below is dismissed
                    // either way. A non-null child must implement UiCallbacks or the cast throws.
                    if (childFragment != null) {
                        (childFragment as UiCallbacks).saveSettings()
                    }
                }

                owner.dialog.dismiss()
            }
            17 -> {
                val args = owner as NetworkGeneralSettingActivity
                // One listener instance serves several views on this screen, so the clicked view's
                // id picks the action; ids not listed here do nothing.
                when (view.id) {
                    R.id.iv_local_credential_note -> {
                        NoteDialog(args, args.getString(R.string.Local_Credential), args.getString(R.string.LocalCredentialMessage), args.getString(R.string.Close), true).show()
                    }
                    R.id.iv_password -> {
                        // The activity's current passwordVisible value is passed straight through
                        // to setPasswordVisible.
                        args.setPasswordVisible(args.passwordVisible)
                    }
                    R.id.iv_snmp, R.id.tv_snmp -> {
                        // The tags and display labels are parallel arrays: index 0 is Disabled and
                        // index 1 is V1_V2C, so a picked label's index maps to the matching tag.
                        val snmpTags = arrayOf(EzmUtils.SnmpState.Disabled.tag, EzmUtils.SnmpState.V1_V2C.tag)
                        val snmpOptions = arrayOf(EzmUtils.SnmpState.Disabled.getDisplayTag(args), EzmUtils.SnmpState.V1_V2C.getDisplayTag(args))
                        // The picker is kept in ssidDetail, so the activity holds a reference to
                        // the open picker; it opens on the state shown in firstText.
                        args.ssidDetail = PickerDialog(args, Channel5MenuClickListener(3, args, snmpOptions, snmpTags), args.getString(R.string.SNMP_State), snmpOptions)
                        args.ssidDetail!!.showWithSelection(args.binding.firstText.text.toString())
                    }
                    R.id.iv_snmp_note -> {
                        NoteDialog(args, args.getString(R.string.SNMP), args.getString(R.string.SNMP_Message), args.getString(R.string.Close), true).show()
                    }
                    R.id.sw_led -> {
                        val viewModel = args.viewModel
                        val checked = (view as SwitchCompat).isChecked
                        // A missing config is created on first toggle so the LED flags have
                        // somewhere to live.
                        if (viewModel.generalConfig == null) {
                            viewModel.generalConfig = NetworkGeneralConfig()
                        }
                        // A single switch drives both LED flags, so AP and switch LEDs are always
                        // set to the same value by this handler.
                        viewModel.generalConfig!!.isApLedEnable = checked
                        viewModel.generalConfig!!.isSwitchLedEnable = checked
                        // Posting true tells observers of configChanged that the config now
                        // differs from what was loaded.
                        viewModel.configChanged.postValue(true)
                    }
                }
            }
            18 -> {
                (owner as GatewayLanSettingFragment).viewModel.gatewayLan.value?.addressing?.enable = (view as SwitchCompat).isChecked
            }
            19 -> {
                (owner as GatewaySettingListFragment).let {
                    // The activity's intent extras are forwarded to the destination; when there
                    // are none an empty bundle is passed instead of null.
                    androidx.navigation.fragment.NavHostFragment.findNavController(it).navigate(R.id.action_OverviewFragment_to_firewallFragment, it.requireActivity().intent.extras ?: bundleOf(), null)
                }
            }
            20 -> {
                (owner as InterfacesFragment).let {
                    // Same forwarding rule as the firewall navigation: the activity's extras, or
                    // an empty bundle when the intent has none.
                    androidx.navigation.fragment.NavHostFragment.findNavController(it).navigate(R.id.action_interfacesFragment_to_interfaceLanFragment, it.requireActivity().intent.extras ?: bundleOf(), null)
                }
            }
            21 -> {
                (owner as SiteToSiteVpnFragment).let {
                    NoteDialog(it.requireContext(), it.getString(R.string.Local_Networks_Title), it.getString(R.string.S2S_Local_Networks_VPN), it.getString(R.string.Close), false).show()
                }
            }
            22 -> {
                (owner as NetworkSwitchSettingActivity).let {
                    // The pending VLAN IDs are copied so adding the "Add VLAN" entry does not
                    // change the activity's own list.
                    val vlanIDList: ArrayList<String> = ArrayList<String>(it.pendingList as Collection<String>)
                    // The add entry is offered unless a Switch_Extender already has 15 or more
                    // IDs. For example, an extender with 15 IDs gets no add option, while one with
                    // 14 gets it as the 15th entry.
                    if (it.switchType != EzmUtils.SwitchType.Switch_Extender || vlanIDList.size < 15) {
                        vlanIDList.add(it.getString(R.string.Add_VLAN))
                    }
                    val vlanIDOptions = vlanIDList.toTypedArray()
                    // A single option can only be the add entry on an empty list, because it is
                    // withheld only when the list already holds 15 or more IDs, so the VLAN dialog
                    // opens directly instead of a one-item picker.
                    if (vlanIDOptions.size == 1) {
                        NetworkVlanDialog(it, NetworkVlanDialogListener(it), DismissListener(1, it)).dialog.show()
                    } else {
                        it.ssidDetail = PickerDialog(it, TimezonePickerListener(3, it, vlanIDOptions), SettingActivityDismissListener(it), vlanIDOptions)
                        // The picker opens on the voice VLAN ID currently shown, and is kept in
                        // ssidDetail like the SNMP picker.
                        it.ssidDetail!!.showWithSelection(it.voiceVlanIdText.text.toString())
                    }
                }
            }
            23 -> {
                (owner as NetworkRadioSettingActivity).let {
                    // The current fragment is cast outside the try block, so a page that is not a
                    // NetworkRadioFragment throws instead of being ignored.
                    val currentFragment: NetworkRadioFragment = it.getCurrentFragment() as NetworkRadioFragment
                    try {
                        val categoryType: EzmUtils.CategoryType
                        // The fragment's INDOOR category maps to Indoor; every other category
                        // value maps to Outdoor.
                        categoryType = if (currentFragment.radioViewModel.settingCategory == NetworkRadioFragment.SettingCategory.INDOOR) {
                            EzmUtils.CategoryType.Indoor
                        } else {
                            EzmUtils.CategoryType.Outdoor
                        }
                        val radioSettingUtils: RadioSettingUtil? = currentFragment.radioViewModel.radioSetting.getValue() as RadioSettingUtil?
                        val radioList = radioSettingUtils?.getRadioList() ?: emptyList()
                        // Exceptions from reading the settings or applying them are caught and
                        // dropped, so a failure leaves no visible error.
                        currentFragment.dashboardViewModel.applyRadioSettings(categoryType, radioList)
                    } catch (e: Exception) {
                    }
                }
            }
            24 -> {
                (owner as JumboFramesSettingActivity).sendResult(true)
            }
            25 -> {
                (owner as PDLifeguardActivity).finish()
            }
            26 -> {
                (owner as PoESchedulingActivity).let {
                    // The branch acts only while the view reports that it is pressed; if isPressed
                    // is false the click does nothing.
                    if (view.isPressed) {
                        // The view's tag holds the current select-all state, with null read as
                        // false; mode is its inverse, so a press toggles it.
                        val mode = !(view.tag != null && view.tag as Boolean)
                        it.setSelectAllChecked(mode)
                        if (mode) {
                            it.scheduleAdapter.selectedPositions.clear()
                            // Positions 1 through itemCount are added, then tagged positions are
                            // removed. For example, itemCount 4 with tagged {2} leaves {1, 3, 4},
                            // a count of 3.
                            for (i in 1..it.scheduleAdapter.itemCount) {
                                it.scheduleAdapter.selectedPositions.add(i)
                            }
                            for (taggedOptions in it.scheduleAdapter.taggedPositions) {
                                it.scheduleAdapter.selectedPositions.remove(taggedOptions)
                            }
                            // The "PAYLOAD_SELECTED" payload asks bound rows to refresh only their
                            // selection state rather than rebind fully.
                            it.scheduleAdapter.notifyItemRangeChanged(0, it.scheduleAdapter.itemCount, "PAYLOAD_SELECTED")
                            (it.scheduleAdapter.callback as PoESchedulingActivity).updateSelectedCount(it.scheduleAdapter.selectedPositions.size)
                            // The action bar is shown while all is selected and hidden after
                            // clearing, matching the count reported just before.
                            it.actionLayout.visibility = View.VISIBLE
                        } else {
                            it.scheduleAdapter.selectedPositions.clear()
                            it.scheduleAdapter.notifyItemRangeChanged(0, it.scheduleAdapter.itemCount, "PAYLOAD_SELECTED")
                            (it.scheduleAdapter.callback as PoESchedulingActivity).updateSelectedCount(0)
                            it.actionLayout.visibility = View.GONE
                        }
                    }
                }
            }
            27 -> {
                (owner as PoESchedulingSettingActivity).let {
                    val saveListener = SchedulingSaveListener(it)
                    // Loading is shown before the save task is created, so the indicator is up
                    // before any save work starts.
                    it.showLoading(true)
                    // The task gets the listener wrapping this activity and the activity's shared
                    // main handler; nothing else is called on the task here.
                    SchedulingSaveTask(saveListener, it, PoESchedulingSettingActivity.mainHandler)
                }
            }
            28 -> {
                (owner as PortDetailActivity).finish()
            }
            else -> {
                // Any caseIndex not matched above, including negatives and values above 28, lands
                // here and requires a PortEditDialog owner.
                val args = owner as PortEditDialog
                // speedLabels must be a List of String for the cast; the picker opens on the speed
                // currently shown in speedText.
                PickerDialog(args.context, RefreshListener(14, args), (args.speedLabels as List<String>).toTypedArray()).showWithSelection(args.binding.speedText.text.toString())
            }
        }
    }
}
