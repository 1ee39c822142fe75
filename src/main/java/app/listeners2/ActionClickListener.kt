/*
 * Dispatches click events from many screens to one handler per integer action code, so each screen
 * or dialog can register a single listener type and pass itself as the target. When a click
 * arrives, onClick picks the branch for the stored action, casts target to the type that branch
 * expects, and acts on that object's views, adapters, dialogs or navigation. A target of the wrong
 * type for its code raises ClassCastException when the view is clicked, not when the listener is
 * built. Some branches chain into others: code 21 builds a dialog whose confirm button carries a
 * new listener with code 19.
 */
package app.listeners2

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog
import com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingSettingActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.PortDetailActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.ScheduleAdapter
import com.lorsara.telrotra.NwDashboard.switchdetail.SpanningTreeSettingActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.VlanEditDialog
import com.lorsara.telrotra.NwDashboard.switchdetail.VlanSettingActivity
import com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailDeviceAndPortActivity
import com.lorsara.telrotra.OrgTab.OrgTabNetworkBackupActivity
import com.lorsara.telrotra.OrgTab.OrgTabOrgProfileActivity
import com.lorsara.telrotra.OrgTab.OrgTabSSIDDetail
import com.lorsara.telrotra.R
import app.registration.RegisterCallbacks as OnRegisterCallback
import com.lorsara.telrotra.Registration.RegisterExtendOverAirFragment
import com.lorsara.telrotra.Registration.RegisterMainActivity
import app.registration.RegisterNavAction
import com.lorsara.telrotra.Registration.RegistrationMapInfoFragment
import com.lorsara.telrotra.Registration.RegistrationMapResultFail1Fragment
import com.lorsara.telrotra.Registration.RegistrationResultSuccessFragment
import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity
import com.lorsara.telrotra.test.LocalConnection.LocalQrCodeScanActivity
import com.lorsara.telrotra.test.LocalConnection.LocalVlanSettingActivity
import app.ssid.OptionPickListener
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding
import io.intercom.android.sdk.helpcenter.articles.ArticleFragment
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity
import my.util.BonjourWatcher
import my.util.EzmUtils
import app.ui.adapter.PortAdapter3
import app.ui.adapter.PortDetailAdapter
import dashboard.DashboardHost
import app.dialogs.OptionDialog
import app.dialogs.PassCodeExpireDialog
import app.dialogs.RegularDialog
import app.dialogs.SortFilterSheet
import app.dashboard.ValuePickerDialog
import app.dashboard.tasks.QrScanBonjourListener
import app.network.SsidLookupListener
import app.callbacks.TaskCallback
import app.callbacks.RefreshListener
import app.registration2.RegisterManualFragment
import app.registration2.RegisterQrcodeFragment
import qrcode.ManualInputFragment
import qrcode.QrCodeScanFragment
import wifi.connect.WifiConnector

// Shared click listener: action selects which screen's handler runs on target.
class ActionClickListener(val action: Int, val target: Any) : View.OnClickListener
{
    // Each call reads the target's live state at click time, so the same listener instance
    // reflects whatever the screen holds when tapped rather than when it was built.
    override fun onClick(v: View)
    {
        // Codes 0 to 28 have their own branches except 13, so 13 and any value outside that range
        // fall through to the final else branch.
        when(action)
        {
            0 ->
            {
                with(target as PoESchedulingSettingActivity)
                {
                    val tvTemplate = binding.tVTemplate
                    // The label's current text is mapped back to a template enum, and unknown text
                    // falls back to CUSTOM, so the dialog always has a valid preselected row.
                    val currentTemplate = EzmUtils.getEnumItemByDisplayTag(this, EzmUtils.ScheduleTemplate::class.java, tvTemplate.text.toString())
                            ?: EzmUtils.ScheduleTemplate.CUSTOM
                    val dialogTitle = getString(R.string.Scheduling_Template)
                    // The option order must match the enum's declaration order, because
                    // showWithSelection receives currentTemplate.ordinal as the row index.
                    val options = listOf(
                        EzmUtils.ScheduleTemplate.ALWAYS.getDisplayTag(this),
                        EzmUtils.ScheduleTemplate.EVERYDAY.getDisplayTag(this),
                        EzmUtils.ScheduleTemplate.WEEKDAY.getDisplayTag(this),
                        EzmUtils.ScheduleTemplate.CUSTOM.getDisplayTag(this),
                    );
                    OptionDialog(this, TemplateSelectListener(this, options, tvTemplate), false, options,
                        dialogTitle
                    ).showWithSelection(currentTemplate.ordinal);
                }
            }
            1 ->
            {
                (target as ScheduleAdapter.DayViewHolder).apply {
                    // Read-only adapters ignore the tap; return@apply leaves only this apply
                    // block, so no picker opens.
                    if (!this.adapter.editable) return@apply
                    with(this.getHourOptions(false))
                    {
                        // The picker is preselected with the row's current end text; TaskCallback
                        // receives the holder and the option list so the result can be applied to
                        // that row.
                        ValuePickerDialog(this@apply.itemView.context, TaskCallback(5, this@apply, this), this, null).selectValue(endText.text.toString())
                    }
                }
            }
            2 ->
            {
                with(target as PortDetailActivity)
                {
                    portAdapter.run {
                        // Leaving select mode clears the selection set first and then rebinds
                        // every row with the UPDATE_TYPE_SELECT payload, so cells redraw their
                        // selection state without a full rebind.
                        selectedPorts.clear()
                        selectMode = false
                        notifyItemRangeChanged(0, this.ports.size, "UPDATE_TYPE_SELECT")
                    }
                    // Restores the idle toolbar: Cancel and the selection bar are hidden, and
                    // Select is shown again.
                    cancelButton.visibility = View.GONE
                    selectButton.visibility =View.VISIBLE
                    selectLayout.visibility = View.GONE
                }
            }
            3 ->
            {
                with(target as SpanningTreeSettingActivity)
                {
                    // Because with is inline, this return exits onClick entirely when the screen
                    // is not editable.
                    if(!this.editable) return
                    // The protocol picker opens only when both the override box and the STP switch
                    // are checked.
                    if(overrideCheckBox.isChecked && stpSwitch.isChecked)
                    {
                        val protocols = arrayOf("rstp","mstp")
                        // Each internal protocol key gets a readable label at the same index, so
                        // the callback can map the chosen label back to protocols[i]; an unknown
                        // key would get an empty label.
                        val protocolReadable = Array(protocols.size){""}
                        protocols.forEachIndexed { i, s ->
                            protocolReadable[i] = when(s)
                            {
                                "rstp"-> "Rapid Spanning Tree Protocol (RSTP)"
                                "mstp"->  "Multiple Spanning Tree Protocol (MSTP)"
                                else->""
                            }
                        }
                        // The current protocol text is passed as the initial selection so the
                        // dialog highlights what is already shown.
                        PickerDialog(
                            this, TaskCallback(6, this,
                                protocols
                            ),protocolReadable
                        ).showWithSelection(protocolText.text.toString())
                    }
                }
            }

            4 ->
            {
                (target as VlanEditDialog).updateTaggedSelection(true);
            }
            5 ->
            {
                with(target as VlanSettingActivity)
                {
                    // A new edit dialog is built on every tap, sharing the activity's port data
                    // handler.
                    VlanEditDialog(this, this.portDataHandler, this).dialog.show()
                }
            }
            6 ->
            {
                with(target as VlanDetailDeviceAndPortActivity)
                {
                    onBackPressed()
                }
            }
            7 ->
            {
                with(target as OrgTabNetworkBackupActivity)
                {
                    presenter.run {
                        // The presenter's sort state is seeded from the activity's current field
                        // and direction before the icons are refreshed, so the dialog opens
                        // showing the sort already in use.
                        sortType = this@with.sortField
                        ascending = this@with.ascending
                        updateSortIcons()
                        dialog.show()
                    }
                }
            }
            8 ->
            {
                with(target as OrgTabOrgProfileActivity)
                {
                    deleteDialog.dismiss()
                }
            }
            9 ->
            {
                with(target as OrgTabSSIDDetail)
                {
                    // Triggers the same handler as tapping Save, then closes the unsaved-changes
                    // prompt and marks the screen dirty.
                    saveView.callOnClick()
                    unsavedDialog.dismiss()
                    setDirty(true)
                }
            }
            10->
            {
                with((target as SsidLookupListener))
                {
                    // Exits to the dashboard first and then closes the secondary dialog held by
                    // the SSID detail screen.
                    ssidDetail.exitToDashboard()
                    ssidDetail.secondaryDialog.dismiss()
                }
            }
            11 ->
            {
                (target as RegisterExtendOverAirFragment).requireActivity().run {
                    (this as OnRegisterCallback).navigate(R.id.registerExtendOverAirFragment, RegisterNavAction.Next)
                }
            }
            12 ->
            {
                with((target as RegisterManualFragment))
                {
                    // Clearing the serial field and then revalidating updates whatever depends on
                    // an empty serial number.
                    binding.serialInput.setText("")
                    validateSerialNo()
                }
            }
            14 ->
            {
                (target as RegisterMainActivity).finishFlow()
            }
            15 ->
            {
                (target as RegistrationMapInfoFragment).findNavController().navigate(R.id.registrationMapResultFail2Fragment, target.requireActivity().intent.extras ?: bundleOf(), null)
            }
            16 ->
            {
                (target as RegistrationMapResultFail1Fragment).findNavController().navigate(R.id.action_registrationMapResultFail1Fragment_to_registrationMapResultFail2Fragment, target.requireActivity().intent.extras ?: bundleOf(), null)
            }
            17 ->
            {
                (target as RegistrationResultSuccessFragment).requireActivity().run {
                    (this as OnRegisterCallback).finishFlow()
                }
            }
            18 ->
            {
                (target as LocalDashboardActivity).confirmDialog.dismiss()
            }

            19 ->
            {
                with((target as LocalQrCodeScanActivity))
                {
                    // Opens the system location settings and closes the GPS prompt that case 21
                    // stored in pendingDialog.
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    pendingDialog.dismiss()
                }
            }


            20 ->
            {
                with(target as LocalVlanSettingActivity)
                {
                    // The result is returned only when validation passes; otherwise the screen
                    // stays open.
                    if(validateInput())
                    {
                        val intent = Intent().apply {
                            putExtra( "PARAMS_CLASS", LocalVlanSettingActivity::class.java.toString())
                            putExtra("PARAMS_VLAN_ENABLE", enableSwitch.isChecked)
                            // The VLAN ID is trimmed and parsed to Int, and toInt throws on
                            // non-numeric text.
                            putExtra("PARAMS_VLAN_ID", vlanIdEdit.editableText.toString().trim().toInt())
                        }
                        // The caller receives the enable flag and VLAN ID together with the class
                        // name, which identifies the screen that produced the result.
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }

            21 ->
            {
                with(target as ManualInputFragment)
                {
                    // The serial is read from the fragment, but all connection state lives on the
                    // host scan activity.
                    val serialNo = serialInput.text.toString()
                    with(getHostActivity() as LocalQrCodeScanActivity)
                    {
                        //檢查 gps 是否開啟
                        val gpsEnabled = try
                        {
                            // A location_mode of 0 means location is off; a missing setting is
                            // also treated as off.
                            Settings.Secure.getInt(contentResolver, "location_mode") != 0
                        }
                        catch (e: Settings.SettingNotFoundException)
                        {
                            e.printStackTrace()
                            false
                        }

                        if (!gpsEnabled)
                        {
                            // Confirm uses code 19, which opens settings and dismisses this same
                            // pendingDialog; cancel goes to another dispatcher with code 15.
                            pendingDialog = RegularDialog(this, getString(R.string.title_settings_gps), getString(R.string.rationale_ask_settings_gps), getString(R.string.OK),ActionClickListener(19, this) ,getString(R.string.Cancel), ClickDispatcher2(15,this))
                            pendingDialog.setCancelable(true);
                            pendingDialog.show();
                        }
                        else
                        {
                            setLoading(true);
                            // Colons are stripped before slicing, and every slice below needs at
                            // least 12 remaining characters. For example, "AA:BB:CC:DD:EE:FF"
                            // becomes "AABBCCDDEEFF".
                            val s = serialNo.replace(":", "")
                            // The password is a fixed prefix plus characters 6 to 11; with the
                            // example above, the suffix is "DDEEFF".
                            val password = "ENMGMT"+s.substring(6,12)
                            // A single WifiConnector is created lazily and reused on later taps.
                            if(connector == null)
                            {
                                connector = WifiConnector(this)
                            }
                            if(LocalQrCodeScanActivity.useBonjour)
                            {
                                // Characters 4 to 11 are doubled twice, from 8 to 16 to 32
                                // characters; "CCDDEEFF" becomes that text repeated four times.
                                var mac = s.substring(4, 12);
                                for(i in 0 until 2)
                                {
                                    mac += mac
                                }
                                md5Hex(mac)
                                // The watcher and its listener are created only once, so repeated
                                // taps restart discovery without adding duplicate listeners.
                                if(bonjourWatcher == null)
                                {
                                    bonjourWatcher = BonjourWatcher(this, serialNo);
                                    bonjourWatcher.addEventListener(QrScanBonjourListener(this, serialNo, password));
                                }
                                bonjourWatcher.startBonjour(true);
                            }
                            else
                            {
                                var mac = s.substring(4, 12);
                                for(i in 0 until 2)
                                {
                                    mac += mac
                                }
                                // The hashed, repeated MAC slice is passed to connect together
                                // with the password, and the result is reported through an
                                // OptionPickListener with code 3.
                                val md5 = md5Hex(mac);
                                connector.connect(password, md5, true, OptionPickListener(3, this@with, password, serialNo));
                            }
                        }
                    }
                }
            }

            22 ->
            {
                with(target as QrCodeScanFragment)
                {
                    // This toggles the torch based on the fragment's flashOn flag.
                    if(flashOn) barcodeView.setTorchOff() else barcodeView.setTorchOn()
                }
            }

            23->
            {
                ArticleFragment.y0(target as ArticleFragment, v)
            }

            24->
            {
                IntercomArticleSearchActivity.s0(target as IntercomActivityArticleSearchBinding, v)
            }
            25 ->
            {
                with(target as PortAdapter3.PortViewHolder)
                {
                    // The port is looked up by the holder's absolute position, so the lookup still
                    // works when the adapter is nested in a concatenated adapter.
                    val port = portDataHandler.getDisplayPort(absoluteAdapterPosition)
                    // selected is the new state, the inverse of whether the port index is already
                    // in the set, and it is captured before either listener runs.
                    val selected = !this.selectedPorts.contains(port.index)
                    changeListener.onItemChanged(absoluteAdapterPosition)
                    clickListener.onPortSelected(selected, port)
                }
            }
            26 ->
            {
                with(target as DashboardHost)
                {
                    // The task runs 50 ms later on the looper of the thread that created the
                    // Handler, the UI thread during a click.
                    Handler().postDelayed(androidx.activity.UiTaskRunnable(28, this), 50)
                }
            }
            27 ->
            {
                with(target as PortDetailAdapter.PortViewHolder)
                {
                    val listener = adapter.listener
                    // The device is taken from the adapter's port list at the holder's current
                    // position, and the adapter's listener must be a PortDetailActivity.
                    val device = adapter.ports[adapterPosition]

                    with(listener as PortDetailActivity)
                    {
                        showPortDialog(device)
                    }
                }
            }

            28 ->
            {
                with(target as SortFilterSheet)
                {
                    // Tapping the creator column again flips the direction, while switching from
                    // another field starts ascending. For example, CREATOR ascending becomes
                    // CREATOR descending, and NAME becomes CREATOR ascending.
                    if(sortType == OrgTabNetworkBackupActivity.BackupSortField.CREATOR)
                    {
                        ascending = !ascending
                    }
                    else
                    {
                        sortType = OrgTabNetworkBackupActivity.BackupSortField.CREATOR
                        ascending = true
                    }
                    updateSortIcons()
                }
            }

            else ->
            {
                with(target as PassCodeExpireDialog)
                {
                    (callback as app.callbacks.RefreshListener?)!!.refresh(24)
                    dismiss()
                }
            }
        }
    }
}
