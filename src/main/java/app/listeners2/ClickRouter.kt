/*
 * Routes a view click to one of about thirty screen-specific handlers, picked by the integer
 * action given at construction. The target object is cast to the type that action expects, so each
 * action must be paired with a matching target or the click throws ClassCastException. Handlers
 * read and write the target's public views, adapters and view models directly, so they rely on
 * those being ready when the click arrives. Some handlers start coroutines in a view model scope
 * or post delayed work, and the listener keeps no state of its own between clicks.
 */
package app.listeners2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.Channel6PickListener as NetworkPickListener
import app.binding.VlanItemBinding
import app.dialogs.GatewayAddLanDialog
import app.dialogs.NoteDialog
import app.dialogs.PassCodeExpireDialog
import app.dialogs.SortFilterSheet
import app.dialogs.VirtualServerAddDialog
import app.dialogs.VlanDetailDialog
import app.network.HierarchyNameWatcher
import app.network.NetworkActionClickListener
import app.registration.RegisterNavAction
import app.registration.GetPolicyApJob
import app.registration.RegisterMainViewModel
import app.registration2.RegisterManualFragment
import app.registration2.RegisterQrcodeFragment
import app.telrotra.ui.DismissDialogClickListener
import app.ui.adapter.ClientDetailController
import app.ui.adapter.DeviceDetailController
import app.ui.adapter.DevicePhotoAdapter.PhotoViewHolder
import app.ui.adapter.LoginPresenter
import app.ui.adapter.NetworkHierarchyAdapter
import app.ui.adapter.PhotoMenuListener
import app.ui.adapter.PortDetailAdapter.PortViewHolder
import app.ui.adapter.ReplaceDeviceAdapter
import app.ui.adapter.SsidListAdapter2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.lorsara.telrotra.NwDashboard.DashboardClientActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog
import com.lorsara.telrotra.NwDashboard.block.ClientAccessControlActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.QoSSettingActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.VlanEditDialog
import com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailVlanAssignmentActivity
import com.lorsara.telrotra.OrgTab.OrgTabNetworkBackupActivity
import com.lorsara.telrotra.OrgTab.OrgTabSSIDDetail
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoGalleryActivity
import com.lorsara.telrotra.R
import app.registration.RegisterCallbacks as OnRegisterCallback
import app.registration2.RegisterScanCallback
import com.lorsara.telrotra.Registration.RegistrationMapExtendFragment
import com.lorsara.telrotra.Registration.RegistrationMapResultFail1Fragment
import com.lorsara.telrotra.Registration.RegistrationResultFailFragment
import com.lorsara.telrotra.SetUpNewNetworkActivity
import com.lorsara.telrotra.test.LocalConnection.LocalQrCodeScanActivity
import com.lorsara.telrotra.test.LocalConnection.LocalWebProxySettingActivity
import com.lorsara.util.ezmcloud.model.Addressing
import com.lorsara.util.ezmcloud.model.BandwidthClient
import com.lorsara.util.ezmcloud.model.BandwidthInterface
import com.lorsara.util.ezmcloud.model.BandwidthLimitConfig
import com.lorsara.util.ezmcloud.model.CaptivePortal
import com.lorsara.util.ezmcloud.model.DhcpConfig
import com.lorsara.util.ezmcloud.model.LanConfig
import com.lorsara.util.ezmcloud.model.VlanConfig
import io.intercom.android.sdk.helpcenter.articles.ArticleFragment
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qrcode.ManualInputFragment
import qrcode.QrCodeScanFragment
import my.data.Device_Photo_Info
import my.util.EzmUtils
import my.util.IndexedRunnable
import callbacks.StringChoiceAdapter
import app.callbacks.RefreshListener
import app.syromex.CallbackDispatcher as DeviceReplaceHandler

// Shared click listener; the action id selects which screen's click handling runs.
class ClickRouter(val action: Int, val target: Any) : View.OnClickListener {
    /**
     * Runs on the main thread for each click, using only the action and target fixed at
     * construction. Codes 0 to 28 each have their own branch, and any other value falls through to
     * the VLAN detail branch at the end.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val activity = target as QoSSettingActivity
                val modes = arrayOf("802.1p (CoS)", "DSCP", "CoS+DSCP")
                // The first argument, 6, is passed to StringChoiceAdapter unchanged, and the same
                // modes array goes to both the adapter and the picker.
                val choiceListener = StringChoiceAdapter(6, activity, modes)
                val picker = PickerDialog(activity, choiceListener, modes)
                // The picker is stored on the activity so the activity can reach the open dialog
                // later.
                activity.detailDialog = picker
                // Preselects the mode whose label matches the text currently shown, so reopening
                // the picker reflects the current trust mode.
                picker.showWithSelection(activity.trustModeText.text.toString())
            }
            1 -> (target as VlanEditDialog).dialog.dismiss()
            2 -> {
                val activity = target as VlanDetailVlanAssignmentActivity
                val viewModel = activity.viewModel
                // The adapter's per-row checked states are passed to the view model before the
                // extra dialog is closed.
                viewModel.applyVlanAssignments(activity.adapter.checkedStates)
                activity.extra.dismiss()
            }
            3 -> {
                val activity = target as OrgTabNetworkBackupActivity
                val dialog = BottomSheetDialog(activity, R.style.BottomSheetRoundDialog)
                dialog.setContentView(R.layout.dialog_network_backup_created)
                // Forces the sheet fully open instead of its default partly open state.
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // The non-null assertions throw if the layout lacks any of these ids.
                val applyView: View = dialog.findViewById<TextView>(R.id.tv_apply)!!
                val nameInput = dialog.findViewById<EditText>(R.id.et_name)!!
                val recyclerView = dialog.findViewById<RecyclerView>(R.id.rv)!!
                val pickListener = NetworkPickListener(activity, dialog, nameInput)
                val networkAdapter = NetworkHierarchyAdapter(pickListener, activity.networkList)
                // Stable ids must be enabled before the adapter is attached to the RecyclerView.
                networkAdapter.setHasStableIds(true)
                recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                recyclerView.adapter = networkAdapter
                networkAdapter.submitList(activity.networkItems)
                dialog.findViewById<View>(R.id.tv_cancel)!!.setOnClickListener(DismissDialogClickListener(dialog, 1))
                // The watcher gets the same adapter and input, so typing can re-evaluate the
                // selection against the name.
                nameInput.addTextChangedListener(HierarchyNameWatcher(activity, dialog, nameInput, networkAdapter))
                applyView.setOnClickListener(NetworkActionClickListener(activity, networkAdapter, nameInput, dialog, 0))
                // Sets the apply button's first state from the empty or prefilled name, trimmed of
                // spaces and control characters, and the currently selected hierarchy item's id.
                activity.updateApplyButton(
                    dialog,
                    nameInput.editableText.toString().trim { it <= ' ' },
                    networkAdapter.getSelectedItem().id
                )
                dialog.show()
            }
            4 -> (target as OrgTabSSIDDetail).onBackPressed()
            5 -> {
                val dialog = target as RegisterManualFragment
                // Locale.ROOT keeps the uppercase mapping independent of the device language, so a
                // serial containing "i" does not become a dotted capital in Turkish locales.
                val serialNo = dialog.binding.serialInput.text.toString().uppercase(Locale.ROOT)
                (dialog.requireParentFragment() as RegisterScanCallback).submitRegistration(serialNo)
            }
            6 -> {
                val fragment = target as RegisterQrcodeFragment
                // Only reads torchOn; this branch does not update the flag after switching the
                // torch.
                val isTorchOn = fragment.torchOn
                if (isTorchOn) {
                    (fragment.binding.zxingBarcodeScanner as DecoratedBarcodeView).setTorchOff()
                } else {
                    (fragment.binding.zxingBarcodeScanner as DecoratedBarcodeView).setTorchOn()
                }
            }
            7 -> {
                val fragment = target as RegistrationMapExtendFragment
                val viewModel = fragment.viewModel.value as RegisterMainViewModel
                // The policy job is started only when a route is pending, but navigation below
                // happens in every case.
                if (viewModel.pendingRoute != null) {
                    // Cancels any earlier job so that two policy requests never run at once for
                    // the same view model.
                    viewModel.pendingJob?.cancel()
                    viewModel.loadingLiveData.postValue(true)
                    // The new job runs on the IO dispatcher and is kept in pendingJob so a later
                    // click can cancel it.
                    viewModel.pendingJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                        GetPolicyApJob(viewModel).run()
                    }
                }
                val navController = NavHostFragment.findNavController(fragment)
                // Forwards the activity's launch extras, or an empty bundle when there are none,
                // as the destination's arguments.
                val args = fragment.requireActivity().intent.extras ?: bundleOf()
                navController.navigate(
                    R.id.action_registrationMapExtendFragment_to_registrationMapLedIndicatorFragment,
                    args,
                    null
                )
            }
            8 -> {
                val fragment = target as RegistrationMapResultFail1Fragment
                val navController = NavHostFragment.findNavController(fragment)
                val args = fragment.requireActivity().intent.extras ?: bundleOf()
                navController.navigate(R.id.action_registrationMapResultFail1Fragment_pop, args, null)
            }
            9 -> {
                val fragment = target as RegistrationResultFailFragment
                (fragment.requireActivity() as OnRegisterCallback).navigate(R.id.registrationFailFragment, RegisterNavAction.ResetData)
                (fragment.requireActivity() as OnRegisterCallback).setBusy(true)
            }
            10 -> (target as SetUpNewNetworkActivity).finish()
            11 -> {
                // Switches between the two test MAC addresses
                val activity = target as LocalQrCodeScanActivity
                // fakeMode belongs to the activity class rather than to one instance, so the
                // toggled value carries over to later instances. It is flipped first and the
                // address below is picked from the new value.
                val fakeOn = !LocalQrCodeScanActivity.fakeMode
                LocalQrCodeScanActivity.fakeMode = fakeOn
                activity.macAddress = if (fakeOn) "88:DC:96:7E:FC:DE" else "88:DC:96:7E:FD:02"
                activity.nextButton.text = if (fakeOn) "FAKE On" else "FAKE Off"
                val inputFragment = activity.manualInput
                // The manual input fragment may not exist yet, and in that case only the stored
                // address changes.
                if (inputFragment != null) {
                    inputFragment.serialInput.setText(activity.macAddress)
                }
            }
            12 -> {
                val activity = target as LocalWebProxySettingActivity
                // Nothing is returned and the screen stays open unless validation passes.
                if (activity.validateInput()) {
                    val intent = Intent()
                    intent.putExtra("PARAMS_PROXY_ENABLE", activity.enableSwitch.isChecked)
                    intent.putExtra("PARAMS_PROXY_IP", activity.addressEdit.editableText.toString().trim { it <= ' ' })
                    // toInt throws NumberFormatException on non-numeric text, so this line depends
                    // on validateInput having accepted the port field.
                    intent.putExtra("PARAMS_PROXY_PORT", activity.portEdit.editableText.toString().trim { it <= ' ' }.toInt())
                    // Stores the class's toString form, which begins with "class ", so the
                    // receiver can tell which screen produced the result.
                    intent.putExtra("PARAMS_CLASS", LocalWebProxySettingActivity::class.java.toString())
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
            13 -> {
                val activity = (target as ManualInputFragment).getHostActivity() as LocalQrCodeScanActivity
                // Smooth-scrolls back to the first page only when another page is showing.
                if (activity.viewPager.currentItem != 0) {
                    activity.viewPager.setCurrentItem(0, true)
                }
            }
            14 -> {
                val fragment = target as QrCodeScanFragment
                // Hides the expanded panel and shows the collapsed one, with GONE so the hidden
                // panel takes no layout space.
                fragment.expandLayout.visibility = View.GONE
                fragment.collapseLayout.visibility = View.VISIBLE
            }
            15 -> ArticleFragment.z0(
                target as ArticleFragment,
                view
            )
            16 -> IntercomArticleSearchActivity.v0(
                target as IntercomArticleSearchActivity,
                view
            )
            17 -> {
                // Toggles password visibility
                val presenter = target as LoginPresenter
                // Flips busy first, and the branch below reads the new value.
                presenter.busy = !presenter.busy
                presenter.usernameInput.requestFocus()
                // Moves the caret to the end, because changing inputType can reset the selection;
                // the non-null assertion throws if the field has no text.
                presenter.usernameInput.setSelection(presenter.usernameInput.text!!.length)
                if (presenter.busy) {
                    presenter.usernameInput.inputType = InputType.TYPE_CLASS_TEXT
                    presenter.siteLayout.setEndIconDrawable(R.drawable.ic_signup_noeye)
                } else {
                    // The constants occupy separate bits, so adding them equals OR-ing them: 0x1 +
                    // 0x80 gives 0x81, a masked text field.
                    presenter.usernameInput.inputType = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD
                    presenter.siteLayout.setEndIconDrawable(R.drawable.ic_signup_eye)
                }
            }
            18 -> {
                val controller = target as ClientDetailController
                val host = controller.host
                // Does nothing while the controller has no host.
                if (host != null) {
                    val activity = host as DashboardClientActivity
                    val intent = Intent(activity, ClientAccessControlActivity::class.java)
                    intent.putExtra("PARAMS_ORG_ID", activity.orgId)
                    intent.putExtra("PARAMS_HV_ID", activity.hvId)
                    intent.putExtra("PARAMS_NETWORK_ID", activity.networkId)
                    // clientStats must already be loaded, or the assertion throws before the
                    // screen opens.
                    intent.putExtra("PARAMS_CLIENT_MAC", activity.clientStats!!.macAddress)
                    intent.putExtra("PARAMS_SSID_ID", activity.clientStats!!.ssidProfileId)
                    // Request code 1000 lets the activity recognise this result in
                    // onActivityResult.
                    activity.startActivityForResult(intent, 1000)
                }
            }
            19 -> {
                val controller = target as DeviceDetailController
                // The photo Uri is stored on the clicked view as a tag under the iv_photo id, and
                // it may be null.
                val photoUri = view.getTag(R.id.iv_photo) as Uri?
                val listener = controller.listener
                if (listener != null) {
                    val activity = listener as DashboardDeviceDetailActivity
                    if (activity.hasNoPendingTasks()) {
                        val photoView = activity.dashboardView
                        // Starts as busy and clears only when images have loaded and no requests
                        // remain, so the gallery does not open while loading is still in progress.
                        var busy = true
                        if (photoView.imagesLoaded) {
                            // Checks pendingRequests while holding its lock, because other threads
                            // may change the collection.
                            synchronized(photoView.pendingRequests) {
                                if (photoView.pendingRequests.isEmpty()) {
                                    busy = false
                                }
                            }
                        }
                        if (!busy) {
                            // The gallery gets a one-item list and index 0, so it opens on the
                            // tapped photo.
                            val uriList = ArrayList<Uri?>()
                            uriList.add(photoUri)
                            val intent = Intent(activity, OrgTabDetailPhotoGalleryActivity::class.java)
                            val bundle = Bundle()
                            intent.putExtra("uriList", uriList)
                            bundle.putInt("index", 0)
                            intent.putExtras(bundle)
                            activity.startActivity(intent)
                        }
                    }
                }
            }
            20 -> {
                val holder = target as ReplaceDeviceAdapter.ReplaceDeviceViewHolder
                // Records the tapped row as selected, then redraws every row so the previous
                // selection loses its highlight.
                holder.adapter.selectedPosition = holder.adapterPosition
                holder.adapter.notifyDataSetChanged()
                val replaceAdapter = holder.adapter
                (replaceAdapter.listener as DeviceReplaceHandler).applyHintColor(replaceAdapter.selectedPosition)
            }
            21 -> {
                val holder = target as PhotoViewHolder
                // The position is read on each click rather than when the holder was bound, so it
                // still matches after items have moved.
                val photo = holder.adapter.photos[holder.adapterPosition] as Device_Photo_Info
                // The note view is put into the clicked view's tag before the callback, so the
                // menu handler can get it from the view it receives.
                view.tag = holder.noteView
                (holder.adapter.photoListener as PhotoMenuListener).onMenuItemClick(holder.adapterPosition, view, photo.id)
            }
            22 -> {
                val holder = target as PortViewHolder
                // Whether the row is expanded is taken from the detail layout's visibility, and
                // the adapter's selectedStates is updated to match so a rebind keeps the same
                // state.
                if (holder.detailLayout.visibility == View.VISIBLE) {
                    holder.setExpanded(false)
                    holder.adapter.selectedStates[holder.adapterPosition] = false
                } else {
                    holder.setExpanded(true)
                    holder.adapter.selectedStates[holder.adapterPosition] = true
                }
                // The UPDATE_TYPE_DETAIL payload asks for a partial rebind of this row instead of
                // a full redraw.
                holder.adapter.notifyItemChanged(holder.adapterPosition, "UPDATE_TYPE_DETAIL")
            }
            23 -> {
                val holder = target as SsidListAdapter2.SsidViewHolder
                if (holder.adapter.enableSelection) {
                    // Clears enableSelection before the delete, so further taps do nothing until
                    // it is set again.
                    holder.adapter.enableSelection = false
                    holder.adapter.listener.onItemDelete(holder.adapterPosition)
                    // IndexedRunnable with id 1 and this holder runs 2000 ms later on the calling
                    // thread's looper.
                    Handler().postDelayed(IndexedRunnable(1, holder), 2000L)
                }
            }
            24 -> {
                val dialog = target as GatewayAddLanDialog
                // Hides the soft keyboard first, so it does not stay over the screen while the
                // request runs.
                EzmUtils.hideKeypad(dialog.requireActivity())
                val viewModel = dialog.viewModel
                val ipAssignment = dialog.binding.layout.enableSwitch.isChecked
                val vpnEnabled = dialog.binding.layout.vpnSwitch.isChecked
                val dhcpDays = ArrayList<String>()
                val dayItems = viewModel.portSelected
                var arrayIndex = 0
                // Collects the 1-based positions of the true entries, e.g. [true, false, true]
                // gives ["1", "3"].
                for (b in dayItems) {
                    arrayIndex += 1
                    if (b) {
                        dhcpDays.add(arrayIndex.toString())
                    }
                }
                val vlanStatus = viewModel.selectedPort
                // The match is case-sensitive, so null or exactly "Disabled" turns VLAN off and
                // any other value, including "disabled", turns it on.
                val vlanEnabled = vlanStatus != null && !vlanStatus.equals("Disabled", false)
                val addressing = Addressing(
                    ipAssignment, viewModel.name,
                    viewModel.ip, viewModel.cidr,
                    vpnEnabled, dhcpDays,
                    VlanConfig(
                        vlanEnabled,
                        if (vlanEnabled) {
                            viewModel.selectedPort
                        } else {
                            null
                        }
                    )
                )
                // Apart from addressing, every section is fixed: DHCP disabled, captive portal
                // off, and bandwidth limit on with both interface and client limits off.
                val lanConfig = LanConfig(
                    addressing, DhcpConfig("disabled"), CaptivePortal(false),
                    BandwidthLimitConfig(true, BandwidthInterface(false), BandwidthClient(false))
                )
                // Marks the LAN as enabled and clears the previous error before the request
                // starts, so the UI shows the new state while the post runs.
                viewModel.lanEnabled.postValue(true)
                viewModel.errorMessage = ""
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // The post runs on the IO dispatcher, and its result is handled by the view
                    // model rather than here.
                    viewModel.postInterfaceLans(lanConfig)
                }
            }
            25 -> {
                val dialog = target as SortFilterSheet
                // A second click on the active NETWORK field reverses the order, while switching
                // to it from another field always starts ascending.
                if (dialog.sortType == OrgTabNetworkBackupActivity.BackupSortField.NETWORK) {
                    dialog.ascending = !dialog.ascending
                } else {
                    dialog.sortType = OrgTabNetworkBackupActivity.BackupSortField.NETWORK
                    dialog.ascending = true
                }
                dialog.updateSortIcons()
            }
            26 -> (target as NoteDialog).dialog.dismiss()
            27 -> {
                val dialog = target as PassCodeExpireDialog
                (dialog.callback as app.callbacks.RefreshListener).refresh(3)
                dialog.dismiss()
            }
            28 -> (target as VirtualServerAddDialog).dismiss()
            else -> {
                val dialog = target as VlanDetailDialog
                // Loading is switched on here but never switched off in this branch.
                dialog.setLoading(true)
                // Does nothing more when the dialog has no port adapter yet.
                dialog.portAdapter?.let {
                    // Empties the VLAN's membership first, so the loop below rebuilds it from only
                    // the ports now displayed.
                    it.vlan.removeAll()
                    var index = 0
                    while (index < it.dataHandler.displayListSize) {
                        val port = it.dataHandler.getDisplayPort(index)
                        if (port.isTrunk) {
                            // A trunk is added as "t" plus its group id, e.g. trunkGroupId 2 gives
                            // "t2", regardless of the port index.
                            it.vlan.addUnTagged("t${port.trunkGroupId}")
                        } else if (port.index != -1) {
                            // A non-trunk port is added by its index, and an index of -1 marks a
                            // port that cannot be placed.
                            it.vlan.addUnTagged(port.index)
                        } else {
                            // Ports that cannot be placed are logged and skipped, and the loop
                            // continues.
                            Log.e("TAG", "unknown port: ${port.id}, index: ${port.index}, trunk: ${port.trunkGroupId}")
                        }
                        index += 1
                    }
                    // Redraws every row so each port shows its new untagged membership.
                    it.notifyDataSetChanged()
                }
            }
        }
    }
}
