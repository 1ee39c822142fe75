/*
 * Reports a client VPN config update to the hosting activity as a data-changed result for the
 * client VPN page, but only when the value is non-null.
 */
package app.gateway.events

import com.lorsara.telrotra.NwDashboard.general.gateway.ClientVpnFragment
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.ClientVpnConfig

class ClientVpnConfigListener(val fragment: ClientVpnFragment) : (ClientVpnConfig?) -> Unit {
    override fun invoke(config: ClientVpnConfig?) {
        if (config != null)
            (fragment.requireActivity() as OnInterfaceEvent).onResult(R.id.clientVpnFragment, PageResult.OnDataChanged)
    }
}
