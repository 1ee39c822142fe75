package app.gateway.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.gateway.events.SiteToSiteViewModel

/**
 * Builds the site-to-site pages' view model. The VPN page passes org, network, gateway, hv; the
 * local network page passes org, hv, network (it reads only the config handed to it).
 */
class SiteToSiteViewModelFactory private constructor(
    private val application: Application,
    private val orgId: String,
    private val hvId: String,
    private val networkId: String,
    private val gatewayId: String?,
    private val kind: Kind,
) : ViewModelProvider.Factory {
    sealed class Kind { object RegisterScanCallback : Kind() }

    constructor(kind: Kind, application: Application, orgId: String, networkId: String, gatewayId: String?, hvId: String) :
        this(application, orgId, hvId, networkId, gatewayId, kind)
    constructor(kind: Kind, application: Application, orgId: String, hvId: String, networkId: String) :
        this(application, orgId, hvId, networkId, null, kind)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SiteToSiteViewModel(application, orgId, hvId, networkId, gatewayId) as T
}
