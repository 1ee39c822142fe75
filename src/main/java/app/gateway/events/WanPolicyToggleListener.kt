/*
 * Handles WAN page controls by index: storing the wan tag as primary WAN id, showing the ISP
 * bandwidth tooltip, toggling the second WAN's VLAN, or setting the second cellular link's
 * on-demand flag.
 */
package app.gateway.events

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.SwitchCompat
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceWanFragment
import com.lorsara.telrotra.R
import my.util.EzmUtils

// index selects which control of the WAN page this listener handles
class WanPolicyToggleListener(val wanFragment: InterfaceWanFragment, val index: Int) : View.OnClickListener{
    override fun onClick(view: View) {
        wanFragment.apply {
            when(index) {
                0 -> {
                    // Sets the WAN2 primary button opposite to this one; the wan tag is written
                    // only if wan2 exists.
                    binding.rbPrimaryWan2.isChecked = !(view as RadioButton).isChecked
                    viewModel.getEditableWan().wan2?.primaryWanId = EzmUtils.WanType.wan.tag
                }
                1 -> showMessage(R.string.ISPBandwidthInfo)
                2 -> {
                    // The argument false pairs with the wan2Detail VLAN layout shown below.
                    viewModel.setVlanEnable(false, (view as SwitchCompat).isChecked)
                    binding.wan2Detail.vlanLayout.visibility = if (view.isChecked) View.VISIBLE else View.GONE
                }
                else -> viewModel.getCellular2().isOnDemand = (view as SwitchCompat).isChecked
            }
        }
    }
}
