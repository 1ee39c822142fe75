/*
 * Tells the activity that the site-to-site VPN page's data changed whenever a non-null config
 * arrives, and skips null updates entirely.
 */
package app.gateway.events

import com.lorsara.telrotra.NwDashboard.general.gateway.SiteToSiteVpnFragment
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.GatewaySiteToSiteVpnConfig

class SiteToSiteVpnConfigListener(val fragment: SiteToSiteVpnFragment) : (GatewaySiteToSiteVpnConfig?) -> Unit {
    override fun invoke(config: GatewaySiteToSiteVpnConfig?) {
        if (config != null)
            (fragment.requireActivity() as OnInterfaceEvent).onResult(R.id.siteToSiteVpnFragment, PageResult.OnDataChanged)
    }
}
