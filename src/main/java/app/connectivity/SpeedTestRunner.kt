/*
 * Shows loading, then starts a speed test against the selected server's url, or "auto" when none
 * is selected. The url is also passed to the callback as the url for its first record.
 */
package app.connectivity

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Performs a speed test using the selected server URL.
 */
class SpeedTestRunner(
    private val viewModel: ConnectivityViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        viewModel.loadingState.postValue(true)
        val url = viewModel.selectedResultLive.value?.url ?: "auto"

        viewModel.sseApi.runSpeedTest(
            viewModel.networkId, viewModel.mac, url,
            SpeedTestCallback(viewModel, url)
        )
    }
}
