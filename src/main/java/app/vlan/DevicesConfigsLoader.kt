/*
 * Fetches a site's gateways, access points and switches, then groups them into per-category port
 * configs and publishes the groups to the view model. invoke rebinds the launching scope and runs
 * load, which fetches each list on the IO dispatcher, refills the pending lists, builds one
 * DevicePortConfig per device and posts the result. The view model's inFlight counter, pending
 * lists and LiveData fields are shared with whatever reads that view model.
 */
package app.vlan

import app.dialogs.SortDialog
import com.lorsara.util.ezmcloud.model.GatewayDevice
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation

class DevicesConfigsLoader(
    private val scope: CoroutineScope?,
    private val viewModel: DeviceAndPortViewModel
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Leaves scope null and ignores the continuation, so an instance made here must go through
     * invoke before load runs; a direct load call would fail at scope!!.
     */
    constructor(viewModel: DeviceAndPortViewModel, continuation: Continuation<*>?) : this(null, viewModel)

    /** Started by Java as a coroutine block: launch(scope, IO, DEFAULT, this). */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { DevicesConfigsLoader(scope, viewModel).load() } as (Continuation<Unit>) -> Any?).invoke(completion)


    suspend fun load() {

        // Each fetch runs on the IO dispatcher and is awaited before the next starts, so the three
        // lists load in sequence; a thrown fetch skips every update below.
        val gateways =       scope!!.async { withContext(Dispatchers.IO, GatewayListLoader(viewModel, null) as suspend CoroutineScope.() -> List<GatewayDevice>) }.await()
        val accessPoints =   scope!!.async { withContext(Dispatchers.IO, ApListLoader(viewModel, null) as suspend CoroutineScope.() -> List<NetworkDeviceAp>) }.await()
        val swithes =        scope!!.async { withContext(Dispatchers.IO, SwitchListLoader(viewModel, null) as suspend CoroutineScope.() -> List<NetworkDeviceSwitch>) }.await()

        // Reached only after all three fetches return, so a failed fetch leaves inFlight
        // unchanged.
        viewModel.inFlight--

        viewModel.pendingVlans.apply {
            // Clearing before addAll replaces the contents, so a repeated load leaves no stale
            // devices.
            clear()
            addAll(swithes)
        }
        viewModel.pendingSsids.apply {
            clear()
            addAll(gateways)
        }

        // The first device of each category is flagged
        val gateway_ports = ArrayList<DevicePortConfig>()
        // Only index 0 passes true, so with three gateways just the first config is flagged.
        gateways.forEachIndexed { i, g ->
            val p = DevicePortConfig(
                g.id, g.name, g.org_id, g.hierarchy_view_id, g.network_id, g.mac,
                g.model,
                SortDialog.DeviceCategory.gateways, i == 0
            )
            gateway_ports.add(p)
        }

        val aps_ports = ArrayList<DevicePortConfig>()
        accessPoints.forEachIndexed { i, ap ->
            val p = DevicePortConfig(
                ap.id, ap.name, ap.org_id, ap.hierarchy_view_id, ap.network_id, ap.mac,
                ap.model,
                SortDialog.DeviceCategory.aps, i == 0
            )
            aps_ports.add(p)
        }

        val swithes_ports = ArrayList<DevicePortConfig>()
        swithes.forEachIndexed { i, swi ->
            val p = DevicePortConfig(
                swi.id, swi.name, swi.org_id, swi.hierarchy_view_id, swi.network_id, swi.mac,
                swi.model,
                SortDialog.DeviceCategory.switches, i == 0
            )
            swithes_ports.add(p)
        }

        val ports = ArrayList<DevicePort>()
		// Empty categories get no group: 2 gateways, 0 APs and 3 switches give two groups,
		// gateways then switches, always in this order.
		if (gateway_ports.isNotEmpty())
			ports.add(DevicePort(SortDialog.DeviceCategory.gateways, gateway_ports))
		if (aps_ports.isNotEmpty())
			ports.add(DevicePort(SortDialog.DeviceCategory.aps, aps_ports))
		if (swithes_ports.isNotEmpty())
			ports.add(DevicePort(SortDialog.DeviceCategory.switches, swithes_ports))
        // postValue allows posting from a background thread; ports is posted before loading is
        // cleared.
        viewModel.mutablePorts.postValue(ports)
        viewModel.mutableLoading.postValue(false)
	}

}
