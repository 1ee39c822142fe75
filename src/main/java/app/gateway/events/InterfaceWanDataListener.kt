package app.gateway.events

import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceWanFragment
import com.lorsara.telrotra.R.id as ViewIds
import com.lorsara.util.ezmcloud.model.NetworkWideGatewayWan

// Tells the host activity that the WAN data of this fragment has changed.
class InterfaceWanDataListener(private val fragment: InterfaceWanFragment) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        // Null passes this cast and returns below without notifying the activity; a non-null value
        // of another type throws.
        val interfaceWan = data as NetworkWideGatewayWan?
        if (interfaceWan == null) return

        // Throws if the fragment is detached.
        val activity = fragment.requireActivity() as OnInterfaceEvent
        val viewId = ViewIds.interfaceWanFragment
        activity.onResult(viewId, GatewayEvent.OnDataChanged)
    }
}
