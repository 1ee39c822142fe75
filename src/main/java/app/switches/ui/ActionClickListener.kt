/*
 * Routes clicks from many screens, dialogs, adapter rows and fragments through one
 * View.OnClickListener, where the constructor-fixed actionId picks a branch in onClick and target
 * is cast to the type that branch needs. Each branch closes a screen or dialog, toggles some UI
 * state, copies dialog items into a settings model, or starts a save or navigation. The casts use
 * unchecked `as`, so pairing an actionId with a target of another type throws ClassCastException
 * only when the click happens. No state is kept between clicks; everything read or changed lives
 * on the target or its view model.
 */
package app.switches.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import app.dashboard.patchVlanConfig
import app.dashboard.QosDialog
import app.dashboard.ValuePickerDialog
import app.dialogs.NoteDialog
import app.gateway.events.UiCallbacks
import app.ssid.PasswordDialog
import app.ssid.SecuritySettingsActivity
import app.ssid.SmartCastFragment
import app.ui.popup.IgmpVlanDialog
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchActListActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchConnectivityTestActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchFdbClientActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchRealTimeMeterActivity
import com.lorsara.telrotra.NwDashboard.DashboardVlanDetailActivity
import com.lorsara.telrotra.NwDashboard.NetworkVlanDialog
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PlanDialog
import com.lorsara.telrotra.NwDashboard.SSIDDetail.ScheduleAdapter
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailNetworkAddressingActivity
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailPortalAdvancedSettingActivity
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailRadiusAdvancedSettingActivity
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailWiFiScheduleActivity
import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplateImageAdapter
import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplateImageDialog
import com.lorsara.telrotra.NwDashboard.zenvaRia.ZenvaRiaWanActivity
import com.lorsara.telrotra.NwDashboard.general.NetworkGatewaySettingActivity
import com.lorsara.telrotra.NwDashboard.general.gateway.ClientVpnFragment
import com.lorsara.telrotra.NwDashboard.general.gateway.GatewayLanSettingFragment
import com.lorsara.telrotra.NwDashboard.general.gateway.GatewaySettingListFragment
import com.lorsara.telrotra.NwDashboard.general.gateway.ManageVpnUsersFragment
import com.lorsara.telrotra.NwDashboard.general.gateway.SiteToSiteVpnFragment
import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioFragment
import com.lorsara.telrotra.NwDashboard.switchdetail.IGMPSnoopingSettingActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.LLDPSettingActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.QoSSettingActivity
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.GatewayLanAddressing
import my.util.EzmUtils
import my.util.RadioSettingUtil
import kotlinx.coroutines.launch

/**
 * Shared click listener for several screens; [actionId] selects the handler
 * and [target] is the object the handler works on.
 */
public class ActionClickListener(
    val actionId: Int,
    val target: Any,
) : View.OnClickListener {

    /**
     * view is only used by branches 22 and 27, which cast it to SwitchCompat, so those two throw
     * if the click comes with a null view or one that is not a SwitchCompat.
     */
    override fun onClick(view: View?) {
        // No branch matches 4 or any value above 28, so those ids fall into else and need a
        // PoESchedulingActivity target.
        when (actionId) {
            0 -> (target as SwitchActListActivity).finish()
            1 -> (target as SwitchConnectivityTestActivity).finish()
            2 -> (target as SwitchFdbClientActivity).finish()
            3 -> (target as SwitchRealTimeMeterActivity).finish()
            // Validation only flags a lastError that is non-null and empty; a null or non-empty
            // value gives an empty message and goes on to save. For example, "" yields the
            // formatted invalid-value text and a dialog, while null or "abc" starts the save.
            5 -> {
                val activity = target as DashboardVlanDetailActivity
                val viewModel = activity.viewModel
                val error = StringBuilder()
                val name = viewModel.lastError
                if (name != null && name.length == 0) {
                    // The InvalidValueMessage format is filled with the localized Name string, so
                    // the message names the field that failed.
                    val format = viewModel.getApplication<android.app.Application>().getString(R.string.InvalidValueMessage)
                    error.append(String.format(format, viewModel.getApplication<android.app.Application>().getString(R.string.Name)))
                }
                val message = error.toString()
                // An empty builder means no check failed; only then does the save path run.
                if (message.length == 0) {
                    // Hiding the keypad and clearing focus come before the save starts, so the
                    // screen is settled when the coroutine is launched.
                    EzmUtils.hideKeypad(activity)
                    activity.currentFocus?.clearFocus()
                    val saveViewModel = activity.viewModel
                    // The log is cleared before launch, so it only holds entries from this save
                    // attempt.
                    saveViewModel.log.clear()
                    // patchVlanConfig runs on Dispatchers.IO inside viewModelScope, so onClick
                    // returns at once and the work is cancelled if the view model is cleared.
                    saveViewModel.viewModelScope.launch(
                        kotlinx.coroutines.Dispatchers.IO,
                        block = { patchVlanConfig(saveViewModel) },
                    )
                } else {
                    // On failure the collected text is shown in a dialog and no save is started.
                    activity.showMessageDialog(activity.getString(R.string.InvalidValueTitle), message)
                }
            }
            6 -> {
                val networkVlanDialog = target as NetworkVlanDialog
                // The trim drops every char up to a space, as String.trim does. An empty or
                // non-numeric ID returns early, so no callback runs and the
                // dialog stays open.
                val id = networkVlanDialog.idEditText.editableText.toString()
                    .trim { it <= ' ' }.toIntOrNull() ?: return
                // Both callbacks get the parsed ID and the trimmed name; when ssidAdapter is
                // non-null each list argument is a new empty ArrayList, otherwise null. The edit
                // callback takes two such lists, the add callback one.
                if (networkVlanDialog.isEditMode) {
                    networkVlanDialog.callback.onVlanEdited(
                        id,
                        networkVlanDialog.nameEditText.editableText.toString().trim { it <= ' ' },
                        if (networkVlanDialog.ssidAdapter == null) null else ArrayList<Any>(),
                        if (networkVlanDialog.ssidAdapter == null) null else ArrayList<Any>(),
                    )
                } else {
                    networkVlanDialog.callback.onVlanAdded(
                        id,
                        networkVlanDialog.nameEditText.editableText.toString().trim { it <= ' ' },
                        if (networkVlanDialog.ssidAdapter == null) null else ArrayList<Any>(),
                    )
                }
                // Only reached when the ID parsed, so the dialog closes only after a callback has
                // run.
                networkVlanDialog.dialog.dismiss()
            }
            7 -> {
                val qosDialog = target as QosDialog
                // COS mode replaces cosList; any other mode replaces dscpList. changeListener must
                // be a QoSSettingActivity in either case.
                if (qosDialog.mode == QosDialog.QosMode.COS) {
                    val activity = qosDialog.changeListener as QoSSettingActivity
                    // Clearing before addAll replaces the stored mapping with the dialog items
                    // instead of appending to it, and the copy keeps the list separate from the
                    // dialog's own list object.
                    activity.deviceQos.queueMapping.cosList.clear()
                    activity.deviceQos.queueMapping.cosList.addAll(
                        ArrayList(
                            qosDialog.items as List<com.lorsara.util.ezmcloud.model.SwitchSetting.QueueMappingItem>
                        )
                    )
                    // markChanged is called only after the list holds the new items.
                    activity.markChanged()
                } else {
                    val activity = qosDialog.changeListener as QoSSettingActivity
                    activity.deviceQos.queueMapping.dscpList.clear()
                    activity.deviceQos.queueMapping.dscpList.addAll(
                        ArrayList(
                            qosDialog.items as List<com.lorsara.util.ezmcloud.model.SwitchSetting.QueueMappingItem>
                        )
                    )
                    activity.markChanged()
                }
                // The dialog is dismissed in both modes, after the mapping is written.
                qosDialog.dialog.dismiss()
            }
            8 -> (target as PlanDialog).dialog.dismiss()
            9 -> (target as SSIDDetailNetworkAddressingActivity).applySettings(true)
            10 -> (target as SSIDDetailPortalAdvancedSettingActivity).onBackPressed()
            11 -> {
                val activity = target as SSIDDetailRadiusAdvancedSettingActivity
                // The flag is flipped first and its new value is passed on, so the stored flag and
                // the shown section stay in step.
                activity.advancedExpanded = !activity.advancedExpanded
                activity.showAdvancedSettings(activity.advancedExpanded)
            }
            12 -> (target as SSIDDetailWiFiScheduleActivity).onBackPressed()
            13 -> {
                val holder = target as ScheduleAdapter.ScheduleViewHolder
                // When the adapter is disabled the click does nothing. Otherwise a picker is built
                // from getTimeOptions(true), preselects the current start text, and sends the
                // chosen value to updateStartTime.
                if (holder.adapter.enabled) {
                    val options = holder.getTimeOptions(true)
                    ValuePickerDialog(
                        holder.itemView.context,
                        holder::updateStartTime,
                        options,
                        holder.context.getString(R.string.Start_Time)
                    ).selectValue(holder.startText.text.toString())
                    // onScheduleReset runs right after the picker is opened, not after a value is
                    // picked.
                    holder.adapter.listener.onScheduleReset()
                }
            }
            14 -> {
                val activity = target as SecuritySettingsActivity
                // passwordVisible is toggled first; the new value picks both the icon and the
                // transformation below.
                activity.passwordVisible = !activity.passwordVisible
                if (activity.passwordVisible) {
                    activity.visibilityIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.eye_slash))
                    // A null transformationMethod shows the text in plain form, while
                    // PasswordTransformationMethod masks it again.
                    activity.passwordText.transformationMethod = null
                } else {
                    activity.visibilityIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_visible))
                    activity.passwordText.transformationMethod = PasswordTransformationMethod()
                }
            }
            15 -> (target as PasswordDialog).dialog.dismiss()
            16 -> {
                val fragment = target as SmartCastFragment
                val adapter = fragment.mAdapter
                // The binding's dividerRight view must be an AppCompatCheckBox; its state right
                // after the click is the value copied to every row.
                val checked = (fragment.binding.dividerRight as AppCompatCheckBox).isChecked
                // Apply the "select all" state to every row
                adapter.checkedStates.forEachIndexed { index, _ ->
                    adapter.checkedStates[index] = checked
                }
                // Every row's state may have changed, so the whole list is redrawn rather than
                // single items.
                adapter.notifyDataSetChanged()
            }
            // Three casts in a row: the holder's adapter listener must be a TemplateImageDialog,
            // whose own listener gets onDialogClosed.
            17 -> ((target as TemplateImageAdapter.ImageViewHolder).adapter.listener as TemplateImageDialog).listener.onDialogClosed()
            18 -> (target as ValuePickerDialog).dialog.dismiss()
            19 -> (target as ZenvaRiaWanActivity).finish()
            20 -> {
                val activity = target as NetworkGatewaySettingActivity
                // Looks up the nav host and then its primary navigation fragment; if either is
                // null the click does nothing.
                val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                if (navHost != null) {
                    val current = navHost.childFragmentManager.primaryNavigationFragment
                    if (current != null) {
                        (current as UiCallbacks).onSaveClicked()
                    }
                }
            }
            21 -> {
                val fragment = target as ClientVpnFragment
                val context = fragment.requireContext()
                val title = fragment.getString(R.string.VPN_Client_Subnet)
                val message =
                    fragment.getString(R.string.Client_VPN_Client_Subnet)
                val close = fragment.getString(R.string.Close)
                // Branches 21 and 25 build the same kind of note dialog, differing only in title
                // and message strings.
                NoteDialog(context, title, message, close, 16).show()
            }
            22 -> {
                val data: GatewayLanAddressing =
                    (target as GatewayLanSettingFragment).viewModel.getLanAddressing()
                // The switch's new checked state is written into vpnEnable on the object returned
                // by getLanAddressing(); no other call follows in this branch.
                val enable = (view as SwitchCompat).isChecked
                data.vpnEnable = enable
            }
            23 -> {
                val fragment = target as GatewaySettingListFragment
                val navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                // The activity's intent extras are forwarded to the VPN client destination,
                // falling back to androidx.core.os.BundleKt.a() when the intent has none.
                val extras = fragment.requireActivity().intent.extras
                // Navigation uses the action id with either the activity's extras or an empty
                // bundle, and null navigation options.
                navController.navigate(
                    R.id.action_OverviewFragment_to_clientVpnFragment,
                    extras ?: bundleOf(),
                    null,
                )
            }
            // Shows the fragment's prebuilt delete dialog; nothing is deleted here.
            24 -> (target as ManageVpnUsersFragment).mDeleteDialog.show()
            25 -> {
                val fragment = target as SiteToSiteVpnFragment
                val context = fragment.requireContext()
                val title = fragment.getString(R.string.Fit_Gateway_Peer)
                val message =
                    fragment.getString(R.string.S2S_Local_Networks_VPN)
                val close = fragment.getString(R.string.Close)
                NoteDialog(context, title, message, close, 16).show()
            }
            26 -> {
                val vlanDialog = target as IgmpVlanDialog
                val activity = vlanDialog.keyListener as IGMPSnoopingSettingActivity
                // Items are copied only when the screen is editable, IGMP is switched on and
                // override is checked; markModified comes before the list is replaced.
                if (activity.editable && activity.swIgmp.isChecked && activity.cbOverride.isChecked) {
                    activity.markModified()
                    activity.deviceIgmp.vlanList.clear()
                    activity.deviceIgmp.vlanList.addAll(ArrayList(vlanDialog.items as List<com.lorsara.util.ezmcloud.model.SwitchSetting.VlanItem>))
                }
                // The dialog closes in every case, so edits made while a condition is false are
                // dropped.
                vlanDialog.dialog.dismiss()
            }
            27 -> {
                val fragment = target as NetworkRadioFragment
                val switch = view as SwitchCompat
                // -1 when the switch is checked, otherwise 2
                val txPower = if (switch.isChecked) -1 else 2
                // With no radio setting loaded yet, the click changes nothing.
                val util: RadioSettingUtil? = fragment.viewModel.radioSetting.getValue()
                if (util != null) {
                    // Only the 2.4 GHz and 5 GHz switch ids are matched; any other switch id maps
                    // to the 6 GHz radio.
                    val radio = when (switch.id) {
                        R.id.sw_txpower_enable_24 -> RadioSettingUtil.Radio.RADIO_24G
                        R.id.sw_txpower_enable_5 -> RadioSettingUtil.Radio.RADIO_5G
                        else -> RadioSettingUtil.Radio.RADIO_6G
                    }
                    // The power is set on the utility object, which is then passed back to the
                    // view model before the settings view model is marked changed.
                    util.setCurrentTxPower(radio, txPower)
                    fragment.viewModel.updateRadioSetting(util)
                    fragment.settingViewModel.markChanged()
                }
            }
            // sendResult is called with true on this click.
            28 -> (target as LLDPSettingActivity).sendResult(true)
            else -> (target as PoESchedulingActivity).finish()
        }
    }

}
