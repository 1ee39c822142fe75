package app.gateway.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.gateway.events.GatewayLanSettingViewModel

/**
 * Builds the LAN page's view model for one LAN; ids come org, hv, network, LAN as the page passes them.
 */
class GatewayLanViewModelFactory(
    private val kind: Kind,
    private val application: Application,
    private val orgId: String,
    private val hvId: String,
    private val networkId: String,
    private val lanId: String,
) : ViewModelProvider.Factory {
    sealed class Kind { object Default : Kind() }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        GatewayLanSettingViewModel(application, orgId, hvId, networkId, lanId) as T
}
