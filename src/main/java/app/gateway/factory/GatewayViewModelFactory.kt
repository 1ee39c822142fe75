package app.gateway.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.gateway.events.ClientVpnViewModel
import app.gateway.events.InterfaceWanViewModel
import app.gateway.events.PortForwardingViewModel
import app.gateway.events.VpnFormValidator

/**
 * Which gateway settings page the factory builds a view model for.
 */
sealed class ViewModelKind {
    object Wan : ViewModelKind()
    object ClientVpn : ViewModelKind()
    object VpnUsers : ViewModelKind()
    object VirtualServer : ViewModelKind()
}

/**
 * Builds the gateway settings pages' view models. The ids come network first, as the pages read
 * them from their host activity.
 */
class GatewayViewModelFactory(
    private val kind: ViewModelKind,
    private val application: Application,
    private val networkId: String,
    private val hvId: String,
    private val orgId: String,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        ViewModelKind.Wan -> InterfaceWanViewModel(application, orgId, hvId, networkId)
        ViewModelKind.ClientVpn -> ClientVpnViewModel(application, orgId, hvId, networkId)
        ViewModelKind.VpnUsers -> VpnFormValidator(application, hvId, networkId, orgId)
        ViewModelKind.VirtualServer -> PortForwardingViewModel(application, orgId, hvId, networkId)
    } as T
}
