/*
 * Loads the server list with an 8 second timeout, publishes it and picks a selected server. The
 * first server with a stored record for this device is preferred, and that record is shown as
 * well.
 */
package app.connectivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import my.util.EzmUtils

class SpeedTestServerLoader(
    private val viewModel: ConnectivityViewModel
) {
    suspend fun load() {
        withContext(Dispatchers.Main) {
            viewModel.loadingState.value = true
        }

        val servers = try {
            withTimeout(8000) {
                SpeedTestServerFetcher(viewModel).fetch()
            }
        } catch (e: Exception) {
            // Post-decrement: starting from 3, failures retry while the count is 3, 2 and 1. The
            // fourth failure sees 0, leaves it at -1 and carries on with an empty list.
            if (viewModel.retryCount-- > 0) {
                viewModel.startSpeedTest()
                return
            }
            emptyList()
        }

        // Reset so the next load starts with a full set of retries.
        viewModel.retryCount = 3
        viewModel.speedResults.value = servers.toList()

        if (servers.isNotEmpty()) {
            var found = false
            for (server in servers) {
                val record = EzmUtils.getSpeedTestRecord(
                    viewModel.context, viewModel.mac, server.url
                )
                if (record != null) {
                    viewModel.selectedResult.value = server
                    viewModel.latestSpeedRecord.value = record
                    found = true
                    break
                }
            }
            if (!found) {
                viewModel.selectedResult.value = servers[0]
            }
        }

        withContext(Dispatchers.Main) {
            viewModel.loadingState.value = false
        }
    }
}
