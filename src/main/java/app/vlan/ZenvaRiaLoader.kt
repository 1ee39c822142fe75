/*
 * Loads the WAN and LAN policy for one gateway, then turns its model's port layout into labelled
 * port entries and stores them, with the LAN addressing, as the view model's gateway port config.
 * invoke rebinds the launching scope; load awaits the two policy loaders on the IO dispatcher in
 * order and only then reads gatewayWan, gatewayLan and gatewayLanConfig. It ends by posting the
 * gateways device type and clearing the loading flag.
 */
package app.vlan

import app.dialogs.SortDialog
import com.lorsara.util.ezmcloud.model.GatewayDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import my.data.GatewayPortConfig
import my.data.PortDetail
import my.util.GatewayPortTools
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation

class ZenvaRiaLoader(
    private val scope: CoroutineScope?,
    private val viewModel: DeviceAndPortViewModel,
    private val device: GatewayDevice?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Keeps scope null, so load can run only on the instance built in invoke.
     */
    constructor(viewModel: DeviceAndPortViewModel, device: GatewayDevice?, continuation: Continuation<*>?) : this(null, viewModel, device)

    /** Started by Java as a coroutine block: launch(scope, Default, DEFAULT, this). */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { ZenvaRiaLoader(scope, viewModel, device).load() } as (Continuation<Unit>) -> Any?).invoke(completion)

    suspend fun load() {
        scope!!.async { withContext(Dispatchers.IO, PolicyWanLoader(viewModel, null) as suspend CoroutineScope.() -> Any?) }.await()
        scope!!.async { withContext(Dispatchers.IO, PolicyLanLoader(viewModel, null) as suspend CoroutineScope.() -> Any?) }.await()

        // A missing WAN config or WAN2 entry counts as disabled.
        val is_wan2_enable = viewModel.gatewayWan?.wan2?.enable ?: false
        val ports = ArrayList<PortDetail>()
        // device must be non-null here, and the port list depends only on its model.
        for (port in GatewayPortTools.getGatewayPort(device!!.model)) {
            // A disabled WAN2 port is shown as a plain numbered port
            val lable = if (port.isWan2 && !is_wan2_enable) {
                "P${port.index}"
            } else {
                port.name
            }
            // True only when the LAN port list holds this index; a null list marks every port
            // absent.
            val exsit = (viewModel.gatewayLan?.ports?.find { it == port.index }) != null
            ports.add(PortDetail(port.index, lable, exsit))
        }

        val gateway_lan_cfg = viewModel.gatewayLanConfig
        viewModel.gatewayPortConfig = GatewayPortConfig(
            ports = ports,
            lanId = gateway_lan_cfg?.id,
            isDhcp = gateway_lan_cfg?.dhcpConfig?.clientAddressing == "run_a_server",
            ip = gateway_lan_cfg?.addressing?.ipAddressing,
            cidr = gateway_lan_cfg?.addressing?.maskLength?.toInt()
        )
        viewModel.mutableDeviceType.postValue(SortDialog.DeviceCategory.gateways)
        viewModel.mutableLoading.postValue(false)
    }
}
