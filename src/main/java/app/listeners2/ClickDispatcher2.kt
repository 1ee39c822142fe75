/*
 * Dispatches a click to one of 29 screen-specific actions, chosen by the integer fixed at
 * construction, and applies it to the stored target object. Each branch casts target to the type
 * that branch expects, so the pair given to the constructor must match, or the click throws
 * ClassCastException. No state is kept between clicks; every branch reads and writes the target's
 * own fields, dialogs, adapters or view models, and some branches also read the clicked view's id
 * or tag. Any code other than 0 to 28 falls into the last branch, which treats target as a
 * VirtualServerAddDialog.
 */
package app.listeners2

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.lorsara.telrotra.NwDashboard.DashboardClientActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog
import com.lorsara.telrotra.NwDashboard.switchdetail.QoSSettingActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.SpanningTreeSettingActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.VlanEditDialog
import com.lorsara.telrotra.NwDashboard.switchdetail.VlanSettingActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.VoiceVlanSettingActivity
import com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailVlanAssignmentActivity
import com.lorsara.telrotra.OrgTab.OrgTabOrgProfileActivity
import com.lorsara.telrotra.OrgTab.OrgTabSSIDDetail
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoEditActivity
import com.lorsara.telrotra.R
import com.lorsara.telrotra.Registration.RegistrationDeviceFragment
import com.lorsara.telrotra.Registration.RegistrationMapLedIndicatorFragment
import com.lorsara.telrotra.Registration.RegistrationMapResultFail2Fragment
import com.lorsara.telrotra.Registration.RegistrationResultSuccessFragment
import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity
import com.lorsara.telrotra.test.LocalConnection.LocalQrCodeScanActivity

import app.ssid.DismissListener
import app.callbacks.MultiCallback
import callbacks.StringChoiceAdapter
import app.network.OrgNetworkTask
import app.network.OrgProfileCallback
import app.dashboard.QosDialog
import app.dialogs.ForgotPasswordDialog
import app.dialogs.NetworkWideSettingDialog
import app.dialogs.OptionDialog
import app.dialogs.PassCodeExpireDialog
import app.dialogs.RegularDialog
import app.dialogs.SortFilterSheet
import app.dialogs.VirtualServerAddDialog
import app.registration.RegisterCallbacks
import app.registration.RegisterData
import app.registration.RegisterDeviceCoroutine
import app.registration.RegisterNavAction
import app.ui.adapter.ClientDetailController
import app.ui.adapter.OptionAdapter
import dashboard.DashboardHost

import my.binder.PortAdapter
import my.util.EzmUtils
import my.view.CustomEditText
import qrcode.ManualInputFragment
import io.intercom.android.sdk.conversation.ConversationFragment
import io.intercom.android.sdk.helpcenter.articles.ArticleFragment

import java.util.ArrayList
import kotlinx.coroutines.launch

/**
 * Click listener shared by many screens: [kind] selects the action, [target] is the object it acts on.
 */
class ClickDispatcher2(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // QoSSettingActivity: edit QoS
                val activity = target as QoSSettingActivity
                // The device-level QoS map is shown only while the override box is checked;
                // otherwise the global map is shown read-only or editable per the flag below, e.g.
                // override off means globalQos is used.
                val dscpMap = if (activity.overrideCheckBox.isChecked) activity.deviceQos else activity.globalQos
                // The dialog is editable only when the screen is editable, the override is on and
                // QoS is enabled; if any of the three is false, the DSCP list is shown but cannot
                // be changed.
                QosDialog(
                    QosDialog.QosMode.DSCP, activity, activity,
                    activity.editable && activity.overrideCheckBox.isChecked && activity.qosSwitch.isChecked,
                    dscpMap.queueMapping.dscpList
                ).dialog.show()
            }
            1 -> {
                // SpanningTreeSettingActivity: choose priority
                val activity = target as SpanningTreeSettingActivity
                // When any of the three conditions is false, the click does nothing at all.
                if (activity.editable && activity.overrideCheckBox.isChecked && activity.stpSwitch.isChecked) {
                    // Sixteen choices, each a multiple of 4096 from 0 to 61440.
                    val priorities = arrayOf(
                        "0", "4096", "8192", "12288", "16384", "20480", "24576", "28672",
                        "32768", "36864", "40960", "45056", "49152", "53248", "57344", "61440"
                    )
                    // The current priority text is passed so the picker opens with that value
                    // preselected.
                    PickerDialog(activity, MultiCallback(10, activity, priorities), priorities)
                        .showWithSelection(activity.priorityText.getText().toString())
                }
            }
            2 -> {
                // VlanEditDialog
                (target as VlanEditDialog).updateTaggedSelection(false)
            }
            3 -> {
                // VlanSettingActivity: dismiss dialog
                (target as VlanSettingActivity).dialog.dismiss()
            }
            4 -> {
                // VoiceVlanSettingActivity: choose a VLAN or add one
                val activity = target as VoiceVlanSettingActivity
                // A copy is made so that appending the add entry does not change the activity's
                // own option list.
                val vlans = ArrayList<String>(activity.vlanOptions as Collection<String>)
                vlans.add(activity.getString(R.string.Add_VLAN))
                val array = vlans.toTypedArray()
                // The array always holds the add entry, so a size of 1 means there are no existing
                // VLAN options, and in that case no picker is shown.
                if (array.size != 1) {
                    val picker = PickerDialog(activity,
                        StringChoiceAdapter(7, activity, array),
                        DismissListener(2, activity),
                        array)
                    // The picker is stored on the activity so that the activity can reach it after
                    // it is shown.
                    activity.detailHelper = picker
                    picker.showWithSelection(activity.vlanIdText.getText().toString())
                }
            }
            5 -> {
                // VlanDetailVlanAssignmentActivity: back
                run {
                    val activity = target as VlanDetailVlanAssignmentActivity
                    activity.onBackPressed()
                }
            }
            6 -> {
                // OrgTabOrgProfileActivity: dismiss delete
                val activity = target as OrgTabOrgProfileActivity
                // The confirmation dialog is closed and the loading state is shown before the
                // network task is constructed.
                activity.deleteDialog.dismiss()
                activity.showLoading(true)
                OrgNetworkTask(activity, activity.handler, OrgProfileCallback(activity))
            }
            7 -> {
                // OrgTabSSIDDetail: exit no-save dialog
                val activity = target as OrgTabSSIDDetail
                activity.unsavedDialog.dismiss()
                activity.exitToDashboard()
            }
            8 -> {
                // OrgTabSSIDDetail tab listener: dismiss, save, then mark the tab change as pending
                val inner = target as OrgTabSSIDDetail
                inner.unsavedDialog.dismiss()
                // callOnClick runs the save view's click listener synchronously, so the save
                // handler has already run when the flag is set.
                inner.saveView.callOnClick()
                // The flag is set after saving, which lets the activity complete the tab switch
                // later instead of now.
                inner.pendingTabChange = true
            }
            9 -> {
                // OrgTabDetailPhotoEditActivity: dismiss helper
                (target as OrgTabDetailPhotoEditActivity).helper.dismiss()
            }
            10 -> {
                // RegistrationDeviceFragment: next after entering device
                val fragment = target as RegistrationDeviceFragment
                // The keyboard is hidden before validation, so it closes even when the serial is
                // rejected.
                EzmUtils.hideKeyboard(fragment.requireActivity(), view)
                val sn = (fragment.binding.serialNumberInput as CustomEditText).getText().toString()
                // If trySetSerial returns false, nothing else happens, and no navigation or
                // registration takes place.
                if (fragment.getDeviceViewModel().trySetSerial(sn)) {
                    (fragment.getRegistrationViewModel().registerResult.getValue() as RegisterData?)?.deviceName = sn
                    // Without a parent id the flow moves on to creating a network; with one, the
                    // device is registered directly.
                    if (fragment.getRegistrationViewModel().parentId == null) {
                        val callbacks = fragment.requireActivity() as RegisterCallbacks
                        callbacks.navigate(R.id.registrationFragment, RegisterNavAction.GoCreateNetwork)
                    } else {
                        val viewModel = fragment.getDeviceViewModel()
                        val org = (fragment.getRegistrationViewModel().registerResult.getValue() as RegisterData?)?.type
                        // The serial sent to the coroutine is read from registerResult's
                        // serialNumber, not from the typed text; it stays empty when
                        // registerResult is null.
                        var serial = ""
                        (fragment.getRegistrationViewModel().registerResult.getValue() as RegisterData?)?.serialNumber?.let {
                            serial = it
                        }
                        // postValue marks the input as valid before the registration coroutine
                        // starts.
                        viewModel.validInputLiveData.postValue(java.lang.Boolean.TRUE)
                        // Registration runs on the IO dispatcher in the view model's scope, so it
                        // is cancelled when that view model is cleared; a null type is sent as an
                        // empty string.
                        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO,
                            block = { RegisterDeviceCoroutine(viewModel)(serial, org ?: "") })
                    }
                }
            }
            11 -> {
                // RegistrationMapLedIndicatorFragment: next
                val fragment = target as RegistrationMapLedIndicatorFragment
                // The host activity's intent extras are forwarded; when it has none, the
                // androidx.core.os.BundleKt.a() result is passed instead.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_registrationMapLedIndicatorFragment_to_registrationMapConnectingFragment,
                    fragment.requireActivity().intent.extras ?: bundleOf(),
                    null)
            }
            12 -> {
                // RegistrationMapResultFail2Fragment: finish
                val fragment = target as RegistrationMapResultFail2Fragment
                (fragment.requireActivity() as RegisterCallbacks).finishFlow()
            }
            13 -> {
                // RegistrationResultSuccessFragment: done
                val fragment = target as RegistrationResultSuccessFragment
                // The host activity is first told to return to the start of the flow, and then the
                // success screen is popped through the nav controller, with the same extras
                // forwarded as in branch 11.
                val callbacks = fragment.requireActivity() as RegisterCallbacks
                callbacks.navigate(R.id.registrationSuccessFragment, RegisterNavAction.BackToBegin)
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_registrationSuccessFragment_pop,
                    fragment.requireActivity().intent.extras ?: bundleOf(),
                    null)
            }
            14 -> {
                // LocalDashboardActivity: dismiss dialog
                (target as LocalDashboardActivity).resultDialog.dismiss()
            }
            15 -> {
                // LocalQrCodeScanActivity: dismiss dialog
                (target as LocalQrCodeScanActivity).pendingDialog.dismiss()
            }
            16 -> {
                // ManualInputFragment: back
                val fragment = target as ManualInputFragment
                (fragment.getHostActivity() as LocalQrCodeScanActivity).onBackPressed()
            }
            17 -> {
                // Intercom ConversationFragment
                ConversationFragment.B0(target as ConversationFragment, view)
            }
            18 -> {
                // Intercom ArticleFragment
                ArticleFragment.B0(target as ArticleFragment, view)
            }
            19 -> {
                // ClientDetailController: open the parent device's detail
                val activity = (target as ClientDetailController).host as DashboardClientActivity
                // The device id put in the bundle is the client's parentId, so the detail screen
                // opens for the device the client is attached to, in the same org, hv and network.
                val intent = Intent(activity, DashboardDeviceDetailActivity_switch::class.java)
                val bundle = Bundle()
                bundle.putString("PARAMS_ORG_ID", activity.orgId)
                bundle.putString("PARAMS_HV_ID", activity.hvId)
                bundle.putString("PARAMS_NETWORK_ID", activity.networkId)
                bundle.putString("PARAMS_DEVICE_ID", activity.clientStats.parentId)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            20 -> {
                // DashboardHost: update the tooltip of the tapped tab
                val dashboard = target as DashboardHost
                // The mapping is ll_upload to 0, ll_download to 1 and ll_client to 2; any other
                // view id returns without changing the tooltip.
                val index = when (view.id) {
                    R.id.ll_client -> 2
                    R.id.ll_download -> 1
                    R.id.ll_upload -> 0
                    else -> return
                }
                // A null tag counts as active; only a tag equal to false marks the series as
                // inactive.
                val inactive = view.tag != null && !(view.tag as Boolean)
                // If the chart has not been created, the safe call makes the click a no-op.
                dashboard.throughputChart?.updateTooltip(index, inactive)
            }
            21 -> {
                // OptionAdapter.OptionViewHolder: toggle selection
                val holder = target as OptionAdapter.OptionViewHolder
                val adapter = holder.adapter
                val position = holder.bindingAdapterPosition
                // With nothing selected, the tapped row simply becomes selected.
                if (adapter.selectedPositions.isEmpty()) {
                    adapter.selectedPositions.add(position)
                } else {
                    if (adapter.selectedPositions.contains(position)) {
                        adapter.selectedPositions.remove(position)
                        // A non-checkable adapter always keeps one selection, so tapping its only
                        // selected row leaves that row selected.
                        if (adapter.selectedPositions.isEmpty() && !adapter.checkable) {
                            adapter.selectedPositions.add(position)
                        }
                    } else {
                        // When showNames is false the list is single-select: the first stored
                        // position is cleared and redrawn. For example, with [3] selected, tapping
                        // 5 gives [5] and redraws rows 3 and 5; with showNames true the result is
                        // [3, 5].
                        if (!adapter.showNames) {
                            val previous = adapter.selectedPositions.get(0)
                            adapter.selectedPositions.clear()
                            adapter.notifyItemChanged(previous as Int)
                        }
                        adapter.selectedPositions.add(position)
                    }
                }
                // The tapped row is redrawn in every case, so its shown state follows the updated
                // set.
                adapter.notifyItemChanged(position)
            }
            22 -> {
                // PortAdapter.PortViewHolder: report the port's shown tag state (none/T/U)
                val holder = target as PortAdapter.PortViewHolder
                val adapter = holder.adapter
                val listener = adapter.vlanListener
                // Without a listener, the click is ignored.
                if (listener != null) {
                    // The port is looked up by absolute position, so the lookup matches the data
                    // set even when the adapter is nested.
                    val port = adapter.dataHandler.getDisplayPort(holder.absoluteAdapterPosition)
                    // The shown label decides the reported state: U means untagged, T means tagged
                    // and an empty label means none; any other label returns without a callback.
                    when (holder.typeText.getText().toString()) {
                        "U" -> {
                            if (port.isTrunk()) {
                                // Trunk ports are reported by a group key made from "t" and the
                                // group id, e.g. group 2 gives "t2"; other ports are reported by
                                // position and holder index.
                                listener.onTrunkTagChanged("t" + port.getTrunkGroupId(), PortAdapter.VlanTagState.UNTAGGED)
                            } else {
                                listener.onPortTagChanged(holder.absoluteAdapterPosition, holder.index, PortAdapter.VlanTagState.UNTAGGED)
                            }
                        }
                        "T" -> {
                            if (port.isTrunk()) {
                                listener.onTrunkTagChanged("t" + port.getTrunkGroupId(), PortAdapter.VlanTagState.TAGGED)
                            } else {
                                listener.onPortTagChanged(holder.absoluteAdapterPosition, holder.index, PortAdapter.VlanTagState.TAGGED)
                            }
                        }
                        "" -> {
                            if (port.isTrunk()) {
                                listener.onTrunkTagChanged("t" + port.getTrunkGroupId(), PortAdapter.VlanTagState.NONE)
                            } else {
                                listener.onPortTagChanged(holder.absoluteAdapterPosition, holder.index, PortAdapter.VlanTagState.NONE)
                            }
                        }
                        else -> return
                    }
                }
            }
            23 -> {
                // ForgotPasswordDialog dismiss
                (target as ForgotPasswordDialog).dialog.dismiss()
            }
            24 -> {
                // SortFilterSheet dismiss
                (target as SortFilterSheet).dialog.dismiss()
            }
            25 -> {
                // NetworkWideSettingDialog confirm
                val dialog = target as NetworkWideSettingDialog
                // The listener is cast to DialogAction, so a listener of another type throws here,
                // before the dialog is dismissed.
                val listener = dialog.listener as app.actions.DialogAction
                // The listener is notified before the dialog is dismissed.
                listener.select(4)
                dialog.dismiss()
            }
            26 -> {
                // OptionDialog dismiss
                (target as OptionDialog).dialog.dismiss()
            }
            27 -> {
                // PassCodeExpireDialog
                val dialog = target as PassCodeExpireDialog
                (dialog.callback as app.callbacks.RefreshListener).refresh(72)
                // The callback is refreshed first and the dialog is dismissed after it.
                dialog.dismiss()
            }
            28 -> {
                // RegularDialog dismiss
                (target as RegularDialog).dismiss()
            }
            else -> {
                // VirtualServerAddDialog: toggle port option
                val dialog = target as VirtualServerAddDialog
                // The tag holds the current expanded state, and the negation flips it; for
                // example, a tag of true calls updatePortFields(false, true).
                val expanded = view.tag as Boolean
                dialog.updatePortFields(!expanded, true)
            }
        }
    }
}
