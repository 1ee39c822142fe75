/*
 * Loads the detail data for one switch and prepares its port view. It runs a link-aggregation
 * loader and then a switch-detail loader on IO, one after the other. Afterwards it looks up the
 * switch in pendingVlans by id and installs a new PortDataHandler on the view model. The handler
 * is fed VLAN id-to-name pairs and the selected ports. Finally it marks the device type as
 * switches and turns loading off.
 */
package app.vlan

import app.dialogs.SortDialog
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch
import com.lorsara.util.ezmcloud.model.NetworkVLAN
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import my.util.PortDataHandler

class SwitchDeviceDetailGroupCoroutine(
    private val viewModel: DeviceAndPortViewModel,
    private val deviceId: String,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    constructor(viewModel: DeviceAndPortViewModel, deviceId: String, continuation: Continuation<*>?) : this(viewModel, deviceId)

    /** Started by Java as a coroutine block: launch(scope, Default, DEFAULT, this). */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { run(scope) } as (Continuation<Unit>) -> Any?).invoke(completion)

    suspend fun run(scope: CoroutineScope) {
        // Each async is awaited at once, so the detail loader starts only after the aggregation
        // loader has finished.
        scope.async {
            withContext(Dispatchers.IO,
                LinkAggregationsLoader(viewModel, deviceId, null) as suspend CoroutineScope.() -> Any?
            )
        }.await()

        scope.async {
            withContext(Dispatchers.IO,
                SwitchDetailLoader(viewModel, deviceId, null) as suspend CoroutineScope.() -> Any?
            )
        }.await()

        // If no entry matches deviceId, switchDevice is null, and the handler is still built and
        // installed with null.
        val switchDevice: NetworkDeviceSwitch? = viewModel.pendingVlans
            .firstOrNull {
                it.id == deviceId
            }

        val portDataHandler = PortDataHandler(switchDevice)
        viewModel.portDataHandler = portDataHandler

        val vlan: List<NetworkVLAN>? = viewModel.mutableVlanList.value
        // A null VLAN list gives an empty map. When two VLANs share an id, associateBy keeps the
        // later one's name.
        val vlanData = vlan?.associateBy({ it.id }, { it.name }) ?: emptyMap()

        portDataHandler.run {
            setCurrentDeviceId(this@SwitchDeviceDetailGroupCoroutine.deviceId)
            updateVlanName(vlanData)
            setTrunk(viewModel.selectedPorts)
        }

        // Loading is cleared only after the handler holds names and trunk data.
        viewModel.run {
            mutableDeviceType.postValue(SortDialog.DeviceCategory.switches)
            mutableLoading.postValue(false)
        }
    }
}
