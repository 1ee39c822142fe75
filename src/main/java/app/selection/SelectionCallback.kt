package app.selection

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceWanFragment
import my.util.EzmUtils.DdnsProvider
import my.util.EzmUtils.DdnsType

/**
 * Picker result of the WAN page (kind 6: DDNS type, options in DdnsType order Dynamic, Static,
 * Custom): stores the matching DynDNS provider in the edited WAN, shows the type and closes the picker.
 */
class SelectionCallback(val kind: Int, val target: Any, val options: Array<String>) : PickerDialog.OnValuePickedListener {
    override fun onRegionSelected(position: Int) {
        when (kind) {
            6 -> (target as InterfaceWanFragment).apply {
                val type = DdnsType.values()[position]
                val provider = arrayOf(DdnsProvider.dyndns_dynamic, DdnsProvider.dyndns_static, DdnsProvider.dyndns_custom)[position]
                viewModel.pendingSave = true
                viewModel.getEditableWan().ddns?.provider = provider.tag
                setDdnsType(type)
                optionDialog?.dismissDialog()
            }
        }
    }
}
