package app.connectivity

/**
 * Performs a speed test using the selected server URL.
 */
class SpeedTestRunner(
    private val viewModel: ConnectivityViewModel
) {
    suspend fun run() {
        viewModel.loadingState.value = true
        // Without a selected server, the literal "auto" is sent as the URL.
        val url = viewModel.selectedResultLive.value?.url ?: "auto"

        viewModel.sseApi.runSpeedTest(
            viewModel.networkId, viewModel.mac, url,
            SpeedTestCallback(viewModel, url)
        )
    }
}
