/*
 * Routes one click to one of many screen actions, picked by the integer action code fixed at
 * construction. Each branch casts target to the type that code expects, so a mismatched pair fails
 * with ClassCastException only when the click happens. Each branch reads state from that target,
 * such as view model values, views or adapter lists. It then starts an activity, navigates, opens
 * or dismisses a dialog, or changes adapter data and notifies the adapter. Codes 0 to 28 have
 * their own branches, and every other value goes to the PoE scheduling info dialog.
 */
package app.dashboard

import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.compose.ui.platform.DeferredTaskRunnable
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.binding.VlanItemBinding
import app.callbacks.MultiCallback
import app.gateway.events.PageResult
import app.listeners.ListenerDispatcher
import app.listeners2.PoeScheduleAdapter
import app.listeners2.PortDetailDialog
import app.ssid.OptionPickListener
import app.ssid.PasswordDialog
import app.ssid.SecurityDialog
import app.ssid.SmartCastFragment
import app.ssid.SplashPageFragment
import app.ssid.TrafficShapingFragment
import app.ssid.SmartCastListCoroutine
import app.ui.popup.IgmpVlanDialog
import app.ui.popup.SaveSwitchSettingTask
import app.ui.popup.SpanningTreeRetryListener
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.lorsara.telrotra.NwDashboard.DashboardVlanDetailActivity
import com.lorsara.telrotra.NwDashboard.NetworkVlanDialog
import com.lorsara.telrotra.NwDashboard.SSIDDetail.CaptivePortalFragment
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PlanListAdapter
import com.lorsara.telrotra.NwDashboard.SSIDDetail.ScheduleAdapter
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SplashSettingActivity
import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplateImageAdapter
import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplateImageDialog
import com.lorsara.telrotra.NwDashboard.block.BlockedClientActivity
import com.lorsara.telrotra.NwDashboard.block.ClientAccessControlActivity
import com.lorsara.telrotra.NwDashboard.zenvaRia.ZenvaRiaVpnClientActivity
import com.lorsara.telrotra.NwDashboard.general.NetworkGatewaySettingActivity
import com.lorsara.telrotra.NwDashboard.general.NetworkGeneralSettingActivity
import com.lorsara.telrotra.NwDashboard.general.gateway.ClientVpnFragment
import com.lorsara.telrotra.NwDashboard.general.gateway.GatewayLanSettingFragment
import com.lorsara.telrotra.NwDashboard.general.gateway.GatewaySettingListFragment
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfacesFragment
import com.lorsara.telrotra.NwDashboard.general.gateway.OnInterfaceEvent
import com.lorsara.telrotra.NwDashboard.general.networkswitch.NetworkSwitchSettingActivity
import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioFragment
import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioSettingActivity
import com.lorsara.telrotra.NwDashboard.general.vlan.NetworkVLANSettingActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.IGMPSnoopingSettingActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.JumboFramesSettingActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.PoeSchedulingInfoDialog
import com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailDeviceAndPortActivity
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.Image
import com.lorsara.util.ezmcloud.model.SsidDetails
import com.lorsara.util.ezmcloud.model.SwitchPoEScheduling
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.view.NonSwipeableViewPager
import my.util.EzmConfigs

/**
 * Click listener shared by many screens: [action] selects the handler and [target] is the object it works on.
 */
class DispatchingClickListener(
    val action: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * The clicked view is read only by action 5, which takes its context, and by action 13, which
     * checks its pressed state; the other branches ignore it.
     */
    override fun onClick(view: View) {
        when (action) {
            // Action 0 opens the device-and-port screen for one VLAN and passes the VLAN list and
            // its matching LAN along as JSON.
            0 -> {
                (target as DashboardVlanDetailActivity).run {
                    // Only a loading value of exactly true blocks the click, so a null value lets
                    // it through.
                    if (viewModel.loading.value != true) {
                        val intent = Intent(this, VlanDetailDeviceAndPortActivity::class.java)
                        intent.putExtra("PARAMS_ORG_ID", viewModel.orgId)
                        intent.putExtra("PARAMS_HV_ID", viewModel.hvId)
                        intent.putExtra("PARAMS_NETWORK_ID", viewModel.networkId)
                        // The admin flag sent on is the inverse of readOnly.
                        intent.putExtra("PARAMS_IS_ADMIN", !viewModel.readOnly)
                        intent.putExtra("PARAMS_VLAN_ID", viewModel.vlanIdArg)
                        // Gson writes the JSON text null when the list value is null, so the extra
                        // is a string in every case.
                        intent.putExtra("PARAMS_VLAN_LIST", Gson().toJson(viewModel.vlanList.value))
                        val gson = Gson()
                        // The LAN of this VLAN: the default LAN for VLAN 1, else the one matching by name or VLAN id
                        val lan = viewModel.gatewayLans.value?.firstOrNull { lan ->
                            (viewModel.vlanIdArg == "1" && lan.isDefault == true) ||
                                lan.name == viewModel.vlanIdArg ||
                                lan.vlanConfig?.id == viewModel.vlanIdArg
                        }
                        // If no LAN matches, lan is null and this extra holds the text null.
                        intent.putExtra("PARAMS_LAN", gson.toJson(lan))
                        // The opened screen reports back under request code 10002.
                        startActivityForResult(intent, 10002)
                    }
                }
            }
            // Action 1 only closes the VLAN dialog.
            1 -> {
                (target as NetworkVlanDialog).dialog.dismiss()
            }
            // Action 2 deletes one RADIUS plan row. It does nothing unless the adapter is
            // selectable.
            2 -> {
                (target as PlanListAdapter.PlanViewHolder).run {
                    if (adapter.selectable) {
                        val selectedIndex = adapterPosition
                        // The position is read once into selectedIndex so that the fragment copy
                        // and the notifications use the same index.
                        val plan = adapter.plans[selectedIndex] as SsidDetails.EngeniusRadiusPlan
                        val planId = plan.id
                        // The fragment is reached through the adapter's listener, which must be a
                        // ListenerDispatcher whose target is a CaptivePortalFragment.
                        val fragment = (adapter.listener as ListenerDispatcher).target as CaptivePortalFragment

                        // The fragment copy of the plans and its serialized authArgument change
                        // only when a callback is set, while the adapter list below is trimmed
                        // either way. Example: removing row 2 drops index 2 from ssidDetails,
                        // serializes the details again and reports that plan's id.
                        fragment.callback?.let {
                            fragment.ssidDetails.engenius_radius_plans.removeAt(selectedIndex)
                            fragment.authArgument = Gson().toJson(fragment.ssidDetails)
                            it.onPlanRemoved(planId)
                        }
                        adapter.plans.removeAt(adapterPosition)
                        adapter.notifyItemRemoved(selectedIndex)
                        // After the removal, the row at selectedIndex is the former next row. The
                        // new item count is passed as the change payload.
                        adapter.notifyItemChanged(selectedIndex, adapter.itemCount)
                    }
                }
            }
            3 -> {
                (target as PickerDialog).run {
                    // The picker's current value is reported before the dialog closes.
                    listener.onRegionSelected(picker.value)
                    dismissDialog()
                }
            }
            // Action 4 flips one daily schedule slot between available and unavailable, but only
            // while the adapter is enabled.
            4 -> {
                (target as ScheduleAdapter.ScheduleViewHolder).run {
                    if (adapter.enabled) {
                        // A null is_available throws here, before anything is changed.
                        val isAvailable = (adapter.schedules[absoluteAdapterPosition] as SsidDetails.DailySchedule).is_available!!
                        (adapter.schedules[absoluteAdapterPosition] as SsidDetails.DailySchedule).is_available = !isAvailable
                        adapter.notifyItemChanged(absoluteAdapterPosition)
                        // The listener hears the change first and the reset second, in that order.
                        adapter.listener.onScheduleChanged()
                        adapter.listener.onScheduleReset()
                    }
                }
            }
            // Action 5 shows the enterprise info popup anchored below the middle of the WPA2 icon.
            5 -> {
                (target as SecurityDialog).run {
                    val location = IntArray(2)
                    wpa2Icon.getLocationInWindow(location)
                    // Example: an icon at window x 100 and y 300 that is 40 wide and 20 high gives
                    // the anchor point (120, 320).
                    location[0] = (wpa2Icon.measuredWidth / 2f + location[0]).toInt()
                    location[1] += wpa2Icon.measuredHeight
                    InfoDialog(view.context, view.context.getString(R.string.EnterpriseInfo), 0).placeWindow(location)
                }
            }
            // Action 6 toggles whether the password is shown and swaps the eye icon to match.
            6 -> {
                (target as PasswordDialog).run {
                    if (!passwordVisible) {
                        passwordVisible = !passwordVisible
                        visibilityIcon.setImageDrawable(
                            ContextCompat.getDrawable(dialog.context, R.drawable.eye_slash)
                        )
                        // With no transformation method, the text shows as plain characters.
                        passwordInput.transformationMethod = null
                    } else {
                        passwordVisible = !passwordVisible
                        visibilityIcon.setImageDrawable(
                            ContextCompat.getDrawable(dialog.context, R.drawable.ic_visible)
                        )
                        passwordInput.transformationMethod = PasswordTransformationMethod()
                    }
                    // The cursor is put back at the end of the text after the transformation
                    // changes.
                    passwordInput.setSelection(passwordInput.editableText.toString().length)
                }
            }
            // Action 7 first marks the source as visible and then runs the list coroutine for this
            // view model on the IO dispatcher inside the view model's scope.
            7 -> {
                val viewModel = (target as SmartCastFragment).viewModel
                viewModel.visibleSource.value = true
                viewModel.viewModelScope.launch(Dispatchers.IO) { SmartCastListCoroutine(viewModel, null).invokeSuspend(Unit) }
            }
            // Action 8 opens the splash page settings for this SSID and template, and the result
            // comes back under request code 1000.
            8 -> {
                val fragment = target as SplashPageFragment
                val intent = Intent(fragment.context, SplashSettingActivity::class.java).apply {
                    putExtra("orgId", fragment.orgId)
                    putExtra("hvId", fragment.hvId)
                    putExtra("networkId", fragment.networkId)
                    putExtra("KEY_PARAM_SSID_ID", fragment.details.id)
                    putExtra("KEY_PARAM_TEMPLATE_ID", fragment.selectedTemplateKey)
                    putExtra("KEY_PARAM_CAPTIVE_TYPE", fragment.details.captive_portal.auth_type)
                }
                fragment.startActivityForResult(intent, 1000)
            }
            // Action 9 responds only on rows whose bitmap has loaded.
            9 -> {
                (target as TemplateImageAdapter.ImageViewHolder).run {
                    bitmap?.let {
                        // The image URL is taken from the same row as the bitmap, and both go to
                        // the dialog's listener.
                        val url = (adapter.images[adapterPosition] as Image).url
                        (adapter.listener as TemplateImageDialog).run {
                            // The dialog is marked busy before the upload is reported and the
                            // dialog is closed.
                            busy = true
                            listener.onImageUploaded(it, url)
                            dialog.dismiss()
                        }
                    }
                }
            }
            10 -> {
                (target as TemplateImageDialog).dialog.dismiss()
            }
            // Action 11 switches from the common rate layout to the advanced one and copies the
            // single limit into both the download and upload fields.
            11 -> {
                (target as TrafficShapingFragment).run {
                    hideKeyboard()
                    ssidCommonLayout.visibility = View.GONE
                    ssidAdvancedLayout.visibility = View.VISIBLE
                    // An empty common field becomes "0". Example: "50" fills both advanced fields
                    // with 50, and a blank field fills both with 0.
                    var limit = ssidCommonEdit.editableText.toString().takeIf(String::isNotEmpty) ?: "0"
                    ssidDownloadAdvancedEdit.setText(limit)
                    ssidUploadAdvancedEdit.setText(limit)
                }
            }
            12 -> {
                (target as BlockedClientActivity).onBackPressed()
            }
            13 -> {
                (target as ClientAccessControlActivity).run {
                    // This acts only while the view reports a pressed state, so a click that
                    // doesn't press the view does nothing.
                    if (view.isPressed) {
                        // Choosing block mode also reveals the access layout.
                        mode = ClientAccessControlActivity.AccessMode.BLOCK
                        accessView.accessLayout.setVisibility(View.VISIBLE)
                    }
                }
            }
            14 -> {
                (target as ZenvaRiaVpnClientActivity).onBackPressed()
            }
            15 -> {
                (target as NetworkGatewaySettingActivity).onBackPressed()
            }
            16 -> {
                (target as NetworkGeneralSettingActivity).run {
                    // Action 16 dismisses the backup store before finishing the activity.
                    backupStore.dismiss()
                    finish()
                }
            }
            // Action 17 passes the VPN users as JSON under param1 and moves to the user management
            // page.
            17 -> {
                val fragment = target as ClientVpnFragment
                val args = Bundle().apply {
                    putString("param1", Gson().toJson(fragment.viewModel.vpnUsers.value))
                }
                (fragment.requireActivity() as OnInterfaceEvent).onPageChanged(R.id.clientVpnFragment, PageResult.None)
                fragment.findNavController().navigate(R.id.action_clientVpnFragment_to_manageVpnUsersFragment, args, null)
            }
            // Action 18 opens a picker of VLAN labels with the current VLAN text selected.
            18 -> {
                val fragment = target as GatewayLanSettingFragment
                val selected = (fragment.binding.vlanItem as VlanItemBinding).vlanText.text.toString()
                val keyList = fragment.labelMap.keys.toList()
                // Each key is parsed as an Int and turned back into a string before the label
                // lookup, so "007" is looked up as "7" and a key that isn't numeric throws.
                val keys = keyList.map { fragment.viewModel.labelOf(it.toInt().toString(), fragment.labelMap) }.toMutableList()
                // "Disabled" is added last, so the picker has one more entry than keyList; for
                // example, keys 1 and 10 give three choices.
                keys.add(fragment.getString(R.string.Disabled))
                val adapters = keys.toTypedArray()
                PickerDialog(fragment.requireContext(), OptionPickListener(2, adapters, fragment, keyList), adapters).showWithSelection(selected)
            }
            19 -> {
                val fragment = target as GatewaySettingListFragment
                // Actions 19 and 20 pass the activity's launch extras, or an empty Bundle when
                // there are none, to the next destination.
                val bundle = fragment.requireActivity().intent.extras ?: Bundle()
                fragment.findNavController().navigate(R.id.action_OverviewFragment_to_interfacesFragment, bundle, null)
            }
            20 -> {
                val fragment = target as InterfacesFragment
                val bundle = fragment.requireActivity().intent.extras ?: Bundle()
                fragment.findNavController().navigate(R.id.action_interfacesFragment_to_staticRouteFragment, bundle, null)
            }
            // Action 21 saves the switch settings, but only after the voice VLAN check passes.
            21 -> {
                (target as NetworkSwitchSettingActivity).run {
                    var pass = false
                    try {
                        // An unknown voice VLAN id blocks saving and points the user at the field
                        if (voiceVlanSwitch.isChecked && !pendingList.contains(voiceVlanIdText.text.toString())) {
                            voiceVlanIdIcon.callOnClick()
                        } else {
                            pass = true
                        }
                    } catch (e: Exception) {
                        // A thrown exception leaves pass false, so the save is skipped.
                        e.printStackTrace()
                    }
                    if (!pass) {
                        return@run
                    }
                    val currentData = switchSetting
                    val listener = DeferredTaskRunnable(16, this)
                    // The spanning tree protocol is set to "rstp" before the save. The safe calls
                    // skip this when switchSetting or its spanningTree is null.
                    currentData?.spanningTree?.protocol = "rstp"
                    val spanningTreeRetryListener = SpanningTreeRetryListener(this, currentData, listener)
                    // The loading state is shown before the save task is built.
                    showLoading(true)
                    SaveSwitchSettingTask(this, handler, spanningTreeRetryListener, currentData)
                }
            }
            // Action 22 opens the band picker, but only when the radio setting value is loaded.
            22 -> {
                (target as NetworkRadioFragment).run {
                    val activity = radioViewModel.radioSettingUtil.value
                    if (activity != null) {
                        // 6G is offered only when the global config and this view model's
                        // support6G value both allow it; otherwise there are three choices.
                        val items: Array<String> = if (EzmConfigs.network_support6G && radioViewModel.support6G.value == true) {
                            arrayOf("Off", "2.4G", "5G", "6G")
                        } else {
                            arrayOf("Off", "2.4G", "5G")
                        }
                        val selectedItem = binding.selectedText.text.toString()
                        PickerDialog(requireContext(), MultiCallback(9, activity, this), items).showWithSelection(selectedItem)
                    }
                }
            }
            // Action 23 discards unsaved radio changes. It closes the dialog, clears the modified
            // flag, sets apConfig to its own current value and returns to the current tab.
            23 -> {
                (target as NetworkRadioSettingActivity).run {
                    // This throws if unsavedDialog is null.
                    unsavedDialog!!.dismiss()
                    viewModel.run {
                        isModified.value = false
                        apConfig.setValue(apConfig.value)
                    }
                    binding.run {
                        (viewPager as NonSwipeableViewPager).setCurrentItem(currentTabPosition)
                        (tabLayout as TabLayout).addOnTabSelectedListener(onTabSelectedListener)
                    }
                }
            }
            24 -> {
                (target as NetworkVLANSettingActivity).run {
                    // Action 24 opens a NetworkVlanDialog built from this activity's ssidList.
                    NetworkVlanDialog(this, null, ssidList, this).dialog.show()
                }
            }
            // Action 25 shows the IGMP VLAN dialog. With override checked, it uses the device's
            // own VLAN list. That list is editable only when editable and the device's override
            // and enable flags are all true, and a null flag throws. Otherwise it shows the
            // network-wide list as read-only.
            25 -> {
                (target as IGMPSnoopingSettingActivity).run {
                    (
                        if (cbOverride.isChecked)
                            IgmpVlanDialog(
                                this,
                                this,
                                editable && deviceIgmp.is_override!! && deviceIgmp.isEnable!!,
                                deviceIgmp.vlanList
                            )
                        else
                            IgmpVlanDialog(
                                this,
                                this,
                                false,
                                igmpSetting.vlanList
                            )
                    ).dialog.show()
                }
            }
            // Action 26 sends a result of false through sendResult.
            26 -> {
                (target as JumboFramesSettingActivity).sendResult(false)
            }
            27 -> {
                (target as PortDetailDialog).dialog.dismiss()
            }
            // Action 28 opens the schedule editor for the port of this row. The adapter callback
            // must be a PoESchedulingActivity.
            28 -> {
                (target as PoeScheduleAdapter.PoeScheduleViewHolder).run {
                    val callback = adapter.callback
                    val portNumber = (adapter.schedules[absoluteAdapterPosition] as SwitchPoEScheduling).portNumber
                    // The detail is always read for the fixed day "thursday".
                    val detail = getDetailForDay("thursday")
                    (callback as PoESchedulingActivity).editSchedule(portNumber, detail)
                }
            }
            else -> {
                (target as PoeSchedulingInfoDialog).resetAndDismiss()
            }
        }
    }
}
