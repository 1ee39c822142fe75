package app.vlan

import com.lorsara.util.ezmcloud.model.GatewayDevice
import kotlinx.coroutines.coroutineScope

/**
 * Reloads the gateway's WAN and LAN policies and rebuilds its port layout after its LAN was
 * created or changed (gatewayLanConfig is cleared first, so the LAN policy loads again).
 */
class TemplatePresenter(
    private val viewModel: DeviceAndPortViewModel,
    private val device: GatewayDevice?
) {
    suspend fun run() = coroutineScope {
        ZenvaRiaLoader(this, viewModel, device).load()
    }
}
