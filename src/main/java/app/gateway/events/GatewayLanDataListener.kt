/*
 * Reports any incoming gateway LAN data to the host activity as a data-changed event keyed by the
 * LAN settings fragment's id.
 */
package app.gateway.events

import com.lorsara.telrotra.NwDashboard.general.gateway.GatewayLanSettingFragment
import com.lorsara.telrotra.R.id as ViewIds
import com.lorsara.util.ezmcloud.model.NetworkWideGatewayLan

// Tells the host activity that the LAN settings have changed.
class GatewayLanDataListener(private val fragment: GatewayLanSettingFragment) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        // A non-null value of another type throws here; null passes and is still reported.
        val lanSetting = data as NetworkWideGatewayLan?

        val activity = fragment.requireActivity() as OnInterfaceEvent
        val viewId = ViewIds.gatewayLanSettingFragment
        activity.onResult(viewId, GatewayEvent.OnDataChanged)
    }
}
