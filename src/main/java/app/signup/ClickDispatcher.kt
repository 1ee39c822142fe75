/*
 * Routes one click to one of five actions picked by the integer kind, casting owner and payload to
 * the types that branch expects. A mismatched kind/owner/payload pairing surfaces as a
 * ClassCastException only when the view is clicked. Nothing is stored between clicks, so each
 * click reads owner and payload again.
 */
package app.signup

import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.lorsara.telrotra.Login.Activity_Login
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagConnectivityFragment
import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceWanFragment
import com.lorsara.telrotra.OrgTab.NetworkBackupSettingActivity
import com.lorsara.telrotra.OrgTab.OrgTabNetworkBackupActivity
import com.lorsara.telrotra.R
import app.dialogs.SmartcastDnsDialog
import app.tensor.ActionDispatcher
import app.ui.adapter.BackupAdapter
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType

// Click listener shared by several screens; [kind] selects which action runs.
class ClickDispatcher(
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : View.OnClickListener {

    /**
     * The clicked view is ignored and only kind picks the branch, so every value other than 0 to 3
     * falls through to the DNS branch.
     */
    override fun onClick(dispatchedView: View) {
        when (kind) {
            0 -> {
                val activity = owner as Activity_Login
                val cb = payload as AppUpdateInfo
                activity.viewModel.setLoading(true)
                try {
                    // The result of the immediate update flow comes back to the activity under
                    // request code 9004.
                    activity.updateChecker.startUpdateFlowForResult(cb, AppUpdateType.IMMEDIATE, activity, 9004)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Loading is cleared only on failure; after a successful start it stays on
                    // while the update flow runs.
                    activity.viewModel.setLoading(false)
                }
                // This runs even when the update flow throws, because the exception is caught above.
                activity.infoDialog.dismiss()
            }

            1 -> {
                val callback = owner as DiagConnectivityFragment.DiagnosticCallback
                val dialog = payload as BottomSheetDialog
                // The callback runs before the sheet closes.
                callback.onDeleted()
                dialog.dismiss()
            }

            2 -> {
                val switchCompat = owner as SwitchCompat
                val fragment = payload as InterfaceWanFragment
                switchCompat.toggle()
                fragment.warningDialog.dismiss()
            }

            3 -> {
                val viewHolder = owner as BackupAdapter.BackupViewHolder
                val listener = payload as BackupAdapter.BackupClickListener
                // If the holder is no longer bound, this returns NO_POSITION (-1), and the list
                // lookup below then throws.
                val pos = viewHolder.getAdapterPosition()
                // The listener has to be the activity itself for these casts to succeed.
                val activity = listener as OrgTabNetworkBackupActivity
                val intent = Intent(activity, NetworkBackupSettingActivity::class.java)
                intent.putExtra(
                    "PARAMS_ORG_ID",
                    activity.orgId
                )
                // The tapped row's item is passed as a JSON string extra.
                intent.putExtra(
                    "PARAMS_BACKUP_DATA",
                    Gson().toJson(activity.backupAdapter.currentList.get(pos))
                )
                activity.startActivityForResult(
                    intent,
                    10000
                )
            }

            else -> {
                val dnsDialog = owner as SmartcastDnsDialog
                val listener = payload as SmartcastDnsDialog.DnsListener
                // Anything other than the manual button counts as auto, including no selection (id
                // -1).
                val isAutoEnable =
                    (dnsDialog.binding.bottomView as RadioGroup).checkedRadioButtonId != R.id.rb_manual_enable_mdns
                val fragment = (listener as ActionDispatcher).target as WirelessSettingsFragment
                val detail = fragment.pendingSsidDetails
                // Forwarding is always switched on, and the pending details are changed in place
                // before validateAndSave reads them.
                detail.is_mdns_forward = true
                detail.is_mdns_auto_enable = isAutoEnable
                fragment.validateAndSave()
                // The dialog closes once validateAndSave returns.
                dnsDialog.dialog.dismiss()
            }
        }
    }
}
