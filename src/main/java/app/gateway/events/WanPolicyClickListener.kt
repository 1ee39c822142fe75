/*
 * Handles WAN page controls by index: choosing load balance, showing the ISP bandwidth tooltip,
 * toggling the first WAN's VLAN, or opening the second WAN's DNS type picker.
 */
package app.gateway.events

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.SwitchCompat
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceWanFragment
import com.lorsara.telrotra.R
import my.util.EzmUtils

// index selects which control of the WAN page this listener handles
class WanPolicyClickListener(val wanFragment: InterfaceWanFragment, val index: Int) : View.OnClickListener{
    override fun onClick(view: View) {
        wanFragment.apply {
            when(index) {
                0 -> {
                    // Sets the failover button opposite to this one, then stores load_balance as
                    // the second WAN's policy; nothing is stored when wan2 is null.
                    binding.rbFailover.isChecked = !(view as RadioButton).isChecked
                    viewModel.getEditableWan().wan2?.policy = EzmUtils.GatewayPolicy.load_balance.tag
                }
                1 -> showMessage(R.string.ISPBandwidthInfo)
                2 -> {
                    // The argument true pairs with the wan1Detail VLAN layout shown below.
                    viewModel.setVlanEnable(true, (view as SwitchCompat).isChecked)
                    binding.wan1Detail.vlanLayout.visibility = if (view.isChecked) View.VISIBLE else View.GONE
                }
                else -> showDnsTypePicker(false, binding.wan2Detail.dnsServerText, binding.wan2Detail.wanTypeText.text.toString())
            }
        }
    }
}
