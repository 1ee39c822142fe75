package app.gateway.events

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorsara.util.ezmcloud.model.GatewaySiteToSiteVpnConfig
import com.lorsara.util.ezmcloud.model.VpnNodeConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Site-to-site VPN state of one network's gateway: the loaded config, the unsaved edits, the
 * gateway's VPN peers and the outcome of the last save (empty message = success). The pages read
 * the same values under several names; each alias below is the same object.
 */
open class SiteToSiteVpnViewModel(
    application: Application,
    @JvmField val orgId: String,
    @JvmField val hvId: String,
    @JvmField val networkId: String,
    @JvmField val nodeNetworkId: String?,
) : AndroidViewModel(application) {
    val context: Application = application
    @JvmField var siteToSiteVpnConfig: GatewaySiteToSiteVpnConfig? = null
    @JvmField val config = MutableLiveData<GatewaySiteToSiteVpnConfig?>()
    @JvmField val vpnConfig = config
    @JvmField val savedConfig = config
    @JvmField val lanNetworks = config
    @JvmField val configInput = config
    val gatewayConfigData get() = config
    val vpnConfigData get() = config
    @JvmField val pendingConfig = MutableLiveData<GatewaySiteToSiteVpnConfig?>()
    @JvmField val editedConfig = pendingConfig
    @JvmField val siteToSiteConfig = pendingConfig
    @JvmField val activeConfig = pendingConfig
    val editedConfigData get() = pendingConfig
    @JvmField val vpnNodesLiveData = MutableLiveData<List<VpnNodeConfig>>()
    @JvmField val lanConfigs = vpnNodesLiveData
    @JvmField val viewVisibility = MutableLiveData<Boolean>()
    @JvmField val visibilityState = viewVisibility
    @JvmField val isLoading = MutableLiveData<Boolean?>()
    @JvmField val isUpdating = isLoading
    @JvmField val loadingState = isLoading
    @JvmField val queryResult = MutableLiveData<String>()
    @JvmField var errorMessage = ""

    /** Loads the config, then the gateway's VPN peers; the page is hidden during a first load. */
    fun fetchConfig(firstLoad: Boolean) {
        if (firstLoad) viewVisibility.value = false
        viewModelScope.launch(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            val loaded = withContext(Dispatchers.IO, SiteToSiteVpnConfigFetcher(this@SiteToSiteVpnViewModel, null) as suspend CoroutineScope.() -> GatewaySiteToSiteVpnConfig?)
            config.postValue(loaded)
            viewVisibility.postValue(true)
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, VpnNodeListFetcher(this@SiteToSiteVpnViewModel, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}

/** The name the site-to-site pages build and the save job takes. */
class SiteToSiteViewModel(application: Application, orgId: String, hvId: String, networkId: String, gatewayId: String?) :
    SiteToSiteVpnViewModel(application, orgId, hvId, networkId, gatewayId) {
    /** Sends the edited config; the job clears isLoading and leaves the outcome in errorMessage. */
    @Suppress("UNCHECKED_CAST")
    suspend fun patchSiteToSiteVpn() =
        withContext(Dispatchers.IO, PatchSiteToSiteVpnJob(this, null) as suspend CoroutineScope.() -> Unit)
}
