/*
 * Handles clicks on WAN detail controls, choosing behaviour by the index given at construction.
 * Switching the second WAN on opens a warning dialog. The dialog's confirm button is a new
 * listener with index 5, which enables the WAN and dismisses the dialog; its cancel button is a
 * ClickDispatcher. Other indexes open the DDNS provider picker, toggle DDNS on the editable WAN,
 * or open the second WAN's connection type picker.
 */
package app.gateway.events

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.callbacks.MultiCallback
import app.dialogs.RegularDialog
import app.signup.ClickDispatcher
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceWanFragment
import com.lorsara.telrotra.R
import my.util.EzmUtils

// index selects which control of the WAN page this listener handles
class WanDetailClickListener(val wanFragment: InterfaceWanFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        wanFragment.apply {
            // A local helper, so the confirm listener can be built with this fragment; index 5
            // lands in the else branch.
            fun showMessage(message: String) {
                warningDialog = RegularDialog(requireContext(), getString(R.string.Warning), message,
                    getString(R.string.Convert), WanDetailClickListener(this, 5), getString(R.string.Cancel), ClickDispatcher(2, view, this))
                warningDialog.show()
            }

            when(index) {
                // Switching on only warns, and the WAN is enabled later by the confirm button.
                // Switching off disables it at once.
                0 -> if ((view as SwitchCompat).isChecked) showMessage(getString(R.string.Wan2_Info_Message))
                else setWanEnabled(false)
                1 -> {
                    // The picker shows these labels in this order, and MultiCallback(8, ...)
                    // receives the same array.
                    val modes = arrayOf(
                        EzmUtils.DdnsProvider.azure_dns.getDisplayTag(requireContext()),
                        EzmUtils.DdnsProvider.digitalocean.getDisplayTag(requireContext()),
                        EzmUtils.DdnsProvider.dyndns_dynamic.getDisplayTag(requireContext()),
                        EzmUtils.DdnsProvider.dyns.getDisplayTag(requireContext()),
                        EzmUtils.DdnsProvider.godaddy.getDisplayTag(requireContext()),
                        EzmUtils.DdnsProvider.no_ip.getDisplayTag(requireContext()),
                        EzmUtils.DdnsProvider.no_ip_free.getDisplayTag(requireContext()),
                        EzmUtils.DdnsProvider.selfhost.getDisplayTag(requireContext()),
                        EzmUtils.DdnsProvider.route_53.getDisplayTag(requireContext()),
                        EzmUtils.DdnsProvider.custom.getDisplayTag(requireContext())
                    )
                    val dialog = PickerDialog(requireContext(), MultiCallback(8, this, modes), modes)
                    // The picker is kept in optionDialog, and the current provider text is passed
                    // as the selection.
                    optionDialog = dialog
                    dialog.showWithSelection(binding.tvDdnsProvider.text.toString())
                }
                2 -> {
                    val enable = (view as SwitchCompat).isChecked
                    // If ddns is null, nothing is stored and only the detail visibility changes.
                    viewModel.getEditableWan().ddns?.enable = enable
                    binding.llDdnsDetail.visibility = if (enable) View.VISIBLE else View.GONE
                }
                3 -> showConnectionTypePicker(binding.wan2Detail.wanTypeText, false)
                // warningDialog must already have been created by showMessage before this index
                // is clicked.
                4 -> warningDialog.dismiss()
                else -> {
                    // Reached with index 5, from the warning dialog's confirm button.
                    setWanEnabled(true)
                    warningDialog.dismiss()
                }
            }
        }
    }
}
