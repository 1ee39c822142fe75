/*
 * Handles WAN page controls by index: choosing failover, opening the DDNS type picker, toggling
 * the second cellular link, or opening the first WAN's DNS type picker. The picker is kept in
 * optionDialog and shown with the current label as its selection.
 */
package app.gateway.events

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.SwitchCompat
import app.selection.SelectionCallback
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceWanFragment
import my.util.EzmUtils

// index selects which control of the WAN page this listener handles
class WanTypeClickListener(val wanFragment: InterfaceWanFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        wanFragment.apply {
            when(index) {
                0 -> {
                    // Unchecks load balance when this button is checked; failover is stored only
                    // if wan2 is present.
                    binding.rbLoadBalance.isChecked = !(view as RadioButton).isChecked
                    viewModel.getEditableWan().wan2?.policy = EzmUtils.GatewayPolicy.failover.tag
                }
                1 -> {
                    // The labels are Dynamic, Static and Custom in that order, and
                    // SelectionCallback(6, ...) gets the same array.
                    val modes = arrayOf(EzmUtils.DdnsType.Dynamic.getDisplayTag(requireContext()), EzmUtils.DdnsType.Static.getDisplayTag(requireContext()), EzmUtils.DdnsType.Custom.getDisplayTag(requireContext()))
                    val dialog = PickerDialog(requireContext(), SelectionCallback(6, this, modes), modes)
                    optionDialog = dialog
                    dialog.showWithSelection(binding.tvDdnsType.text.toString())
                }
                2 -> {
                    val enable = (view as SwitchCompat).isChecked
                    // The switch state is written to the cellular config and also decides whether
                    // its detail block is shown.
                    viewModel.getCellular2().enable = enable
                    binding.llCellularDetail.visibility = if (enable) View.VISIBLE else View.GONE
                }
                else -> showDnsTypePicker(true, binding.wan1Detail.dnsServerText, binding.wan1Detail.wanTypeText.text.toString())
            }
        }
    }
}
