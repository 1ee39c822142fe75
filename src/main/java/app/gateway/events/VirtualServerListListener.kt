/*
 * Reports a non-null virtual server list to the host activity as a data-changed event keyed by the
 * virtual server fragment's id.
 */
package app.gateway.events

import com.lorsara.telrotra.NwDashboard.general.gateway.VirtualServerFragment
import com.lorsara.telrotra.R.id as ViewIds

// Tells the host activity that the virtual server list has changed.
class VirtualServerListListener(private val fragment: VirtualServerFragment) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        // Null is dropped silently, and any value that is not a List throws.
        val vsList = data as List<*>?
        if(vsList == null) return

        val activity = fragment.requireActivity() as OnInterfaceEvent
        val viewId = ViewIds.virtualServerFragment
        activity.onResult(viewId, GatewayEvent.OnDataChanged)
    }
}
