/*
 * Reports every site-to-site config update, even null, to the activity as an OnDataChangedTemp
 * result for the local network page, without reading the config.
 */
package app.gateway.events

import com.lorsara.telrotra.NwDashboard.general.gateway.SiteToSiteLocalNetworkFragment
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.GatewaySiteToSiteVpnConfig

class SiteToSiteLocalNetworkListener(val fragment: SiteToSiteLocalNetworkFragment) : (GatewaySiteToSiteVpnConfig?) -> Unit {
    override fun invoke(config: GatewaySiteToSiteVpnConfig?) {
        (fragment.requireActivity() as OnInterfaceEvent).onResult(R.id.siteToSiteLocalNetworkFragment, PageResult.OnDataChangedTemp)
    }
}
