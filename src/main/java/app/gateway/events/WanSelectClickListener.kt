/*
 * Handles WAN page controls by index: making wan2 the primary WAN id, showing the load balance
 * tooltip, opening the first WAN's connection type picker, or saving the editable WAN and
 * dismissing the warning dialog.
 */
package app.gateway.events

import android.view.View
import android.widget.RadioButton
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceWanFragment
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.NetworkWideGatewayWan
import my.util.EzmUtils

// index selects which control of the WAN page this listener handles
class WanSelectClickListener(val wanFragment: InterfaceWanFragment, val index: Int) : View.OnClickListener{
    override fun onClick(view: View) {
        wanFragment.apply {
            when(index) {
                0 -> {
                    val checked = (view as RadioButton).isChecked
                    // The WAN1 primary button is set opposite to this one, and the wan2 tag is
                    // written only when wan2 is present.
                    binding.rbPrimaryWan1.isChecked = !checked
                    viewModel.getEditableWan().wan2?.primaryWanId = EzmUtils.WanType.wan2.tag
                }
                1 -> showMessage(R.string.Load_Balance_Tooltip)
                2 -> showConnectionTypePicker(binding.wan1Detail.wanTypeText, true)
                else -> {
                    // The cast throws if editableWan holds another type, while a null value passes
                    // straight to saveWan.
                    val wan = viewModel.editableWan.getValue() as NetworkWideGatewayWan?
                    viewModel.saveWan(wan)
                    warningDialog.dismiss()
                }
            }
        }
    }
}
