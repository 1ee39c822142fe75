/*
 * Asks the service for speed test data and flattens every device's server list into one list of
 * entries, kept in response order.
 */
package app.connectivity

import com.lorsara.sse.network.service.SpeedTestBody

/**
 * Fetches the list of available speed test servers.
 */
class SpeedTestServerFetcher(
    private val viewModel: ConnectivityViewModel
) {
    suspend fun fetch(): List<ServerEntry> {
        val response = viewModel.dolphinService.runSpeedTest(
            viewModel.networkId, viewModel.mac, SpeedTestBody()
        )
        val servers = ArrayList<ServerEntry>()
        for (device in response.deviceList) {
            // Devices without a result or server list add nothing, so the returned list is empty
            // if no device has one.
            val serverList = device.result?.serverList ?: continue
            for (server in serverList) {
                servers.add(ServerEntry(server.sponsor, server.country, server.url))
            }
        }
        return servers
    }
}
