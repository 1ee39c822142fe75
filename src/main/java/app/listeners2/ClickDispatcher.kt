/*
 * Routes one View click to one of many screen-specific actions. The integer kind given at
 * construction picks the action, and target is the object that action works on. Each branch casts
 * target to the screen, dialog, adapter or view holder it expects, so pairing a kind with the
 * wrong target type throws ClassCastException at the cast. Any kind without its own branch,
 * including negatives and values above 28, falls to the last branch, which treats target as a
 * SmartCastAddDialog. Several branches pass control on by building further listeners or runnables
 * with their own kind numbers.
 */
package app.listeners2

import actions.PortActionClickListener
import app.ui.adapter.ClientDetailController
import app.ui.adapter.DeviceListAdapter
import app.ui.adapter.DevicePhotoAdapter
import app.ui.adapter.LedBehaviorAdapter
import app.ui.adapter.PhotoMenuListener
import app.ui.adapter.ReplaceDeviceAdapter
import app.ui.adapter.SsidListAdapter
import app.ui.adapter.SsidListAdapter2
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.activity.ScreenActionRunnable
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import bindings.TextFieldBinding
import com.lorsara.telrotra.NwDashboard.DashboardClientActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch
import com.lorsara.telrotra.NwDashboard.DeviceListFragment
import com.lorsara.telrotra.NwDashboard.DeviceListCallback
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog
import com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingSettingActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.PortDetailActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.PortEditDialog
import com.lorsara.telrotra.NwDashboard.switchdetail.ScheduleAdapter
import com.lorsara.telrotra.NwDashboard.switchdetail.VlanEditDialog
import com.lorsara.telrotra.NwDashboard.switchdetail.VlanSettingActivity
import com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailVlanAssignmentActivity
import com.lorsara.telrotra.OrgTab.OrgTabNetworkBackupActivity
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoGalleryActivity
import com.lorsara.telrotra.R
import com.lorsara.telrotra.Registration.RegisterMainActivity
import com.lorsara.telrotra.Registration.RegisterMainViewFragment
import com.lorsara.telrotra.Registration.RegistrationMapConnectingFragment
import com.lorsara.telrotra.Registration.RegistrationMapResultSuccessFragment
import com.lorsara.telrotra.SetUpNewNetworkActivity
import com.lorsara.telrotra.test.LocalConnection.LocalWebProxySettingActivity
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp
import app.dashboard.ViewClickListener
import app.dialogs.SortDialog.DeviceCategory
import app.dialogs.GatewayAddLanDialog
import app.dialogs.NetworkWideSettingDialog
import app.dialogs.RegularDialog
import app.dialogs.VirtualServerAddDialog
import app.dialogs.VlanDetailDialog
import app.dialogs.GatewayVlanDetailDialog
import app.gateway.events.GatewayLanSettingViewModel
import app.syromex.CallbackDispatcher
import io.intercom.android.sdk.helpcenter.articles.ArticleFragment
import app.callbacks.HtMode24MenuClickListener
import my.binder.DevicePortPanel
import my.binder.PortAdapter
import my.data.Device_Photo_Info
import my.util.EzmUtils
import my.util.PortDataHandler
import app.net.ui.SmartCastAddDialog
import menus.Channel5MenuClickListener
import popup.KeyboardHideTask
import registration.PauseDialog
import app.registration2.RegisterQrcodeFragment
import app.registration2.RegisterScanCallback
import qrcode.ManualInputFragment
import qrcode.QrCodeScanFragment
import app.telrotra.ui.MultiActionClickListener
import app.vlan.VlanAssignmentViewModel as VlanViewModel

/**
 * Shared click listener: [kind] selects the action to run and [target] is the object it acts on.
 */
class ClickDispatcher(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * The clicked view is read only by some branches: 16 reads its tag, 14 and 20 pass it on, and
     * 26 uses it to hide the keyboard.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val instance = target as PoESchedulingSettingActivity
                instance.finish()
            }
            1 -> {
                val holder = target as ScheduleAdapter.DayViewHolder
                val adapter = holder.adapter
                // The day's action is toggled only while the adapter is editable. Any value other
                // than "on", null included, counts as off and becomes "on".
                if (adapter.editable) {
                    val enabled = "on" == adapter.details[holder.absoluteAdapterPosition].action
                    adapter.details[holder.absoluteAdapterPosition].action = if (enabled) "off" else "on"
                    // Only this row is redrawn. The weekday callback then runs before the time
                    // callback, in that order.
                    adapter.notifyItemChanged(holder.absoluteAdapterPosition)
                    adapter.listener.onWeekdaySelectionRequested()
                    adapter.listener.onTimeSelectionRequested()
                }
            }
            2 -> {
                val activity = target as PortDetailActivity
                // The ScreenActionRunnable with kind 24 runs 100 ms later on the current thread's
                // looper, while the edit dialog below is shown at once.
                Handler().postDelayed(ScreenActionRunnable(24, activity), 100)
                val readonly = activity.readOnly
                val vlanMap = activity.vlanMap
                val portAdapter = activity.portAdapter
                // Only the selected ports are copied, in the order selectedPorts yields them. For
                // example, selected indices 0 and 3 give ports[0] and then ports[3]. The activity
                // is passed to the dialog twice.
                val ports: MutableList<PortDataHandler.Port> = ArrayList()
                for (index in portAdapter.selectedPorts)
                    ports.add(portAdapter.ports[index])
                PortEditDialog(activity, readonly, activity, vlanMap, ports).dialog.show()
            }
            3 -> {
                val dialog = target as VlanEditDialog
                val updatedVlan = dialog.adapter.vlan
                // toInt() needs the ID text to be a valid integer, or it throws before the result,
                // list, save and dismiss steps run.
                updatedVlan.id = dialog.vlanIdInput.editableText.toString().toInt()
                updatedVlan.name = dialog.vlanNameInput.editableText.toString()
                // The dialog's listener must be a VlanSettingActivity. Its result is set to OK
                // with PARAM_IS_UPDATE true before the save starts, so the caller gets that flag
                // when the activity finishes.
                val activity = dialog.listener as VlanSettingActivity
                activity.setResult(Activity.RESULT_OK, activity.intent.putExtra("PARAM_IS_UPDATE", true))
                activity.vlanList.add(updatedVlan)
                val vlanId: Int = updatedVlan.id
                val vlanName = updatedVlan.name
                // The save gets a result listener bound to this activity and to the same vlan
                // object that was just added to vlanList.
                VlanSaveTask(activity, Handler(), VlanSaveResultListener(activity, updatedVlan), vlanId, vlanName)
                // Loading is shown before the edit dialog is dismissed.
                activity.setLoading(true)
                dialog.dialog.dismiss()
            }
            4 -> {
                val instance = target as VlanDetailVlanAssignmentActivity
                val adapter = instance.adapter
                var isShowAlert = false
                // The scan stops at the first checked SSID that has VLAN isolation on and a
                // vlan_id whose text differs from adapter.vlanId. For example, with vlanId "10", a
                // checked SSID isolated on VLAN 20 triggers the alert, but one isolated on VLAN 10
                // does not.
                for ((index, ssidDetail) in adapter.currentList.withIndex())
                    if (adapter.checkedStates[index]) {
                        val isVlanIsolation: Boolean = ssidDetail.is_vlan_isolation
                        if (isVlanIsolation && ssidDetail.vlan_id.toString() != adapter.vlanId) {
                            isShowAlert = true
                            break
                        }
                    }
                // On a conflict nothing is applied here. The dialog is kept in instance.extra, and
                // its YES button uses ClickRouter kind 2 while Cancel uses ViewClickListener kind
                // 29.
                if (isShowAlert) {
                    val title = instance.getString(R.string.OverwriteVLANAlertTitle)
                    val message = instance.getString(R.string.OverwriteVLANAlertMessage)
                    val positive = instance.getString(R.string.YES)
                    val positiveListener: View.OnClickListener = ClickRouter(2, instance)
                    val negative = instance.getString(R.string.Cancel)
                    val negativeListener: View.OnClickListener = ViewClickListener(29, instance)
                    instance.extra = RegularDialog(instance, title, message, positive, positiveListener, negative, negativeListener)
                    instance.extra.show()
                }
                else {
                    // With no conflict, the checked states go straight to the view model.
                    val vlanViewModel: VlanViewModel = instance.viewModel
                    vlanViewModel.applyVlanAssignments(adapter.checkedStates)
                }
            }
            5 -> {
                val instance = target as OrgTabNetworkBackupActivity
                instance.onBackPressed()
            }
            6 -> {
                // requireParentFragment throws when this fragment has no parent fragment, and the
                // parent must implement RegisterScanCallback or the cast fails.
                val instance = target as RegisterQrcodeFragment
                (instance.requireParentFragment() as RegisterScanCallback).goToNextPage()
            }
            7 -> {
                val fragment = target as RegisterMainViewFragment
                // requireContext throws if the fragment is detached, so the pause dialog is only
                // built while it is attached.
                val safeFragment = fragment.requireContext()
                val pauseDialog = PauseDialog(safeFragment, fragment)
                // The transparent background and the custom animation are both skipped by the safe
                // calls when the dialog has no window.
                pauseDialog.dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                pauseDialog.dialog.window?.attributes?.windowAnimations = R.style.PauseDialogAnimation
                pauseDialog.dialog.show()
            }
            8 -> {
                val instance = target as RegistrationMapConnectingFragment
                instance.navigateToFailure()
            }
            9 -> {
                val instance = target as RegistrationMapResultSuccessFragment
                val nc = instance.findNavController()
                val intent = instance.requireActivity().intent
                // The activity's intent extras become the navigation arguments, with an empty
                // bundle when the intent carries none.
                val args = intent.extras ?: bundleOf()
                nc.navigate(R.id.action_registrationMapResultSuccessFragment_to_registrationSuccessFragment, args, null)
            }
            10 -> {
                val instance = target as SetUpNewNetworkActivity
                val intent = Intent(instance, RegisterMainActivity::class.java)
                // All extras of the current intent are copied first and fromNetwork is added on
                // top. The result comes back under the activity's requestCreateNetwork code.
                intent.putExtras(instance.intent)
                intent.putExtra("fromNetwork", true)
                instance.startActivityForResult(intent, instance.requestCreateNetwork)
            }
            11 -> {
                val instance = target as LocalWebProxySettingActivity
                instance.finish()
            }
            12 -> {
                val instance = target as ManualInputFragment
                // The field is cleared first, so the next-button update sees the cleared text.
                instance.serialInput.setText("")
                instance.updateNextButton(instance.serialInput.text.toString())
            }
            13 -> {
                val instance = target as QrCodeScanFragment
                instance.expandLayout.visibility = View.VISIBLE
                // INVISIBLE keeps the collapsed layout's space in the layout, unlike GONE.
                instance.collapseLayout.visibility = View.INVISIBLE
            }
            14 -> {
                val instance = target as ArticleFragment
                ArticleFragment.A0(instance, view)
            }
            15 -> {
                val instance = target as ClientDetailController
                // With no host set, the click does nothing.
                val listener = instance.host
                if (listener != null) {
                    val instance2 = listener as DashboardClientActivity
                    instance2.confirmClose()
                }
            }
            16 -> {
                val instance = target as DevicePortPanel
                // The photo Uri is read from the tag keyed by R.id.iv_photo. It may be null and is
                // passed on unchanged.
                val uri = view.getTag(R.id.iv_photo) as Uri?
                val listener = instance.listener ?: return
                val instance1 = listener as DashboardDeviceDetailActivity_switch
                val image = instance1.binder
                // pending stays true unless images are loaded and pendingRequests is empty. The
                // emptiness check holds the list's monitor, and while pending the click is
                // ignored.
                var pending = true
                if (image.imagesLoaded) {
                    synchronized(image.pendingRequests) {
                        if (image.pendingRequests.isEmpty())
                            pending = false
                    }
                }

                if (pending)
                    return
                // The gallery gets a one-element list and starts at index 0.
                val list = ArrayList<Uri?>()
                list.add(uri)
                val i = Intent(instance1, OrgTabDetailPhotoGalleryActivity::class.java)
                val bundle = Bundle()
                // uriList goes straight onto the intent, while index goes through a separate
                // Bundle that putExtras merges in.
                i.putExtra("uriList", list)
                bundle.putInt("index", 0)
                i.putExtras(bundle)
                instance1.startActivity(i)
            }
            17 -> {
                val instance = target as DeviceListAdapter.DeviceViewHolder
                val parentAdapter = instance.adapter
                val listener = parentAdapter.listener
                // deviceType picks which fragment list the row position indexes. For example,
                // switches at position 2 opens switchList[2], and any other category leaves item
                // null so nothing opens.
                val sortCategory: DeviceCategory = parentAdapter.deviceType
                val position: Int = instance.absoluteAdapterPosition
                var item: Any?
                val instance1 = listener as DeviceListCallback
                when (sortCategory) {
                    DeviceCategory.aps -> {
                        item = instance1.owner.fragment.apList[position]
                        for (network in instance1.owner.fragment.apNetworks)
                            // The !! throws if the AP entry is null.
                            if (network.id == (item as NetworkDeviceAp?)!!.network_id)
                                break
                    }
                    DeviceCategory.switches -> item = instance1.owner.fragment.switchList[position]
                    DeviceCategory.switch_exts -> item = instance1.owner.fragment.switchExtList[position]
                    else -> item = null
                }
                if (item != null) {
                    instance1.owner.fragment.openDeviceDetail(sortCategory, item)
                }
            }
            18 -> {
                val instance = target as ReplaceDeviceAdapter.ReplaceDeviceViewHolder
                val parentAdapter = instance.adapter
                // The selection is stored before notifyDataSetChanged, so the rebind draws the new
                // row as selected. The listener gets the same position.
                parentAdapter.selectedPosition = instance.adapterPosition
                parentAdapter.notifyDataSetChanged()
                val listener = parentAdapter.listener
                val selectedPosition: Int = parentAdapter.selectedPosition
                val instance1 = listener as CallbackDispatcher
                instance1.applyHintColor(selectedPosition)
            }
            19 -> {
                val instance = target as LedBehaviorAdapter.LedBehaviorViewHolder
                val parentAdapter = instance.adapter
                // The previous selection is kept so both rows redraw. For example, moving from row
                // 1 to row 3 refreshes only rows 1 and 3 before the LED state at row 3 is applied.
                val lastSelectedPosition = parentAdapter.selectedPosition
                parentAdapter.selectedPosition = instance.absoluteAdapterPosition
                parentAdapter.notifyItemChanged(lastSelectedPosition)
                parentAdapter.notifyItemChanged(parentAdapter.selectedPosition)
                val listener = parentAdapter.listener
                val ledState = parentAdapter.items[parentAdapter.selectedPosition]
                val instance1 = listener as DashboardDeviceDetailActivity_LEDBehavior
                instance1.applyLedState(ledState)
            }
            20 -> {
                val instance = target as DevicePhotoAdapter.PhotoViewHolder
                val parentAdapter = instance.adapter
                // Each photo entry must be a Device_Photo_Info. Its id goes to the menu listener
                // with the row position and the clicked view.
                val info = parentAdapter.photos[instance.adapterPosition] as Device_Photo_Info
                val listener = parentAdapter.photoListener
                val position: Int = instance.adapterPosition
                val deviceId = info.id
                val instance1 = listener as PhotoMenuListener
                instance1.onMenuItemClick(position, view, deviceId)
            }
            21 -> {
                val instance = target as PortAdapter.PortViewHolder
                val parentAdapter = instance.adapter
                // The whole branch is skipped when the adapter has no listener, and selectedIndex
                // stays unchanged.
                if (parentAdapter.listener != null) {
                    parentAdapter.selectedIndex = instance.absoluteAdapterPosition
                    val listener = parentAdapter.listener
                    val port: PortDataHandler.Port = parentAdapter.dataHandler.getDisplayPort(parentAdapter.selectedIndex)
                    val instance1 = listener as HtMode24MenuClickListener
                    // The listener's owner must be a DevicePortPanel. Its header is shown and its
                    // footer hidden to display the chosen port.
                    val portPanel = instance1.owner as DevicePortPanel
                    portPanel.binding.footerLayout.visibility = View.GONE
                    portPanel.binding.headerLayout.visibility = View.VISIBLE
                    val builder: StringBuilder = StringBuilder(portPanel.activity.getString(R.string.Port))
                    // The label is the Port string, a space and the index, plus a trunk suffix.
                    // For example, with label "Port", index 5 and trunk group 2 the text is "Port
                    // 5 (t2)".
                    builder.append(" ").append(port.index)
                    if (port.isTrunk) {
                        builder.append(" (t").append(port.trunkGroupId).append(")")
                    }
                    portPanel.binding.detailText17.text = builder.toString()
                    portPanel.binding.detailText19.text = port.pvId.toString() + ""
                    // Speed stays empty and disconnected stays true unless the port is a
                    // RegularPort. Any other Port subtype is drawn as disconnected with no speed.
                    var speed: String? = ""
                    val isRegularPort = port is PortDataHandler.RegularPort
                    if (isRegularPort)
                        speed = (port as PortDataHandler.RegularPort).getSpeed()
                    var disconnected = true
                    if (isRegularPort && !(port as PortDataHandler.RegularPort).isDisconnected)
                        disconnected = false
                    // The menu icon is shown only for trunk ports.
                    portPanel.binding.menuImage.visibility = if (!port.isTrunk) View.GONE else View.VISIBLE
                    portPanel.binding.closeImage.setImageDrawable(PortDataHandler.getSpeedDrawable(portPanel.activity, port.isEnable, disconnected, port.isTrunk, speed))
                    portPanel.binding.detailText21.text = PortDataHandler.convertSpeedString(portPanel.activity, port.isEnable, disconnected, port.isTrunk, speed)
                    // In compact mode detailText20 gets no new listener and is dimmed to half
                    // alpha. Otherwise it gets a PortActionClickListener with kind 6 for this
                    // port.
                    if (!portPanel.compact) {
                        portPanel.binding.detailText20.setOnClickListener(PortActionClickListener(6, portPanel, port))
                    }
                    portPanel.binding.detailText20.alpha = if (portPanel.compact) 0.5f else 1.0f
                    // detailText18's listener is replaced on every click, so it always acts on the
                    // port chosen last.
                    portPanel.binding.detailText18.setOnClickListener(MultiActionClickListener(8, portPanel, port))
                    // The full refresh lets every row redraw against the new selectedIndex.
                    parentAdapter.notifyDataSetChanged()
                }
            }
            22 -> {
                val instance = target as SsidListAdapter2.SsidViewHolder
                val parentAdapter = instance.adapter
                // Clearing enableSelection before calling the listener makes later clicks on this
                // adapter do nothing until the flag is set again. An IndexedRunnable with kind 1
                // for this holder is posted to run 2000 ms later.
                if (parentAdapter.enableSelection) {
                    parentAdapter.enableSelection = false
                    parentAdapter.listener.onItemClick(instance.adapterPosition)
                    Handler().postDelayed(my.util.IndexedRunnable(1, instance), 2000)
                }
            }
            23 -> {
                val instance = target as SsidListAdapter.SsidViewHolder
                val checkBox = instance.binding.cb_select as AppCompatCheckBox
                // Flipping isChecked fires whatever change listener the checkbox has.
                checkBox.isChecked = !checkBox.isChecked
            }
            24 -> {
                val instance = target as GatewayAddLanDialog
                // The current VLAN text is used to preselect the matching entry in the picker.
                val keyword = instance.binding.layout.vlanText.text.toString()
                // Names and IDs both follow portMap's key order, so cn[i] is the name for
                // ssidIdList[i]. The picker listener relies on that pairing.
                val ssidIdList = instance.portMap.keys.toList()
                var ssidArray = ArrayList<String>()
                for (id in ssidIdList) {
                    instance.viewModel
                    // Each key is turned into an Int and back to decimal text before the name
                    // lookup. A key that is not an integer throws here.
                    ssidArray.add(GatewayLanSettingViewModel.getNameById(id.toInt().toString(), instance.portMap))
                }
                val cn = ssidArray.toTypedArray<String>()
                val dialog = PickerDialog(instance.requireContext(), Channel5MenuClickListener(5, instance, cn, ssidIdList), cn)
                dialog.showWithSelection(keyword)
            }
            25 -> {
                val instance = target as NetworkWideSettingDialog
                // The listener must be a DialogAction. select(2) runs before the dialog is
                // dismissed.
                val adapter = instance.listener as app.actions.DialogAction
                adapter.select(2)
                instance.dismiss()
            }
            26 -> {
                val instance = target as VirtualServerAddDialog
                // The keyboard is hidden and the loading overlay shown before onSave. This branch
                // does not hide the overlay again.
                EzmUtils.hideKeyboard(instance.requireActivity(), view)
                val b = instance.binding
                b.clLoadingView.visibility = View.VISIBLE
                // remoteIp becomes "any" only when the Any radio button is checked. Otherwise the
                // config keeps its current value.
                if (b.rgRemoteIp.checkedRadioButtonId == b.rbAny.id) {
                    instance.config.remoteIp = "any"
                }
                instance.listener.onSave(instance.config)
            }
            27 -> {
                val instance = target as VlanDetailDialog
                // setLoading(true) runs even when portAdapter is null and the branch returns
                // early.
                instance.setLoading(true)
                val adapter = instance.portAdapter ?: return
                // The VLAN's members are cleared and rebuilt from every displayed port. Trunks are
                // added as "t" plus the group id, for example "t3", and regular ports by index.
                adapter.vlan.removeAll()
                for (index in 0 until adapter.dataHandler.displayListSize) {
                    val port: PortDataHandler.Port = adapter.dataHandler.getDisplayPort(index)
                    if (port.isTrunk) {
                        adapter.vlan.addTagged("t" + port.trunkGroupId)
                    }
                    else if (port.index != -1) {
                        adapter.vlan.addTagged(port.index)
                    }
                    else {
                        // A port with index -1 that is not a trunk is only logged, not added.
                        Log.e("TAG", "unknown port: " + port.id + ", index: " + port.index + ", trunk: " + port.trunkGroupId)
                    }
                }
                // The adapter is refreshed once, after the whole rebuild.
                adapter.notifyDataSetChanged()
            }
            28 -> {
                val instance = target as GatewayVlanDetailDialog
                // Here the wrapped dialog is dismissed, not the GatewayVlanDetailDialog object
                // itself.
                instance.dialog.dismiss()
            }
            else -> {
                // Every kind not matched above lands here, so target must be a SmartCastAddDialog.
                val instance = target as SmartCastAddDialog
                instance.dismiss()
            }
        }
    }
}
