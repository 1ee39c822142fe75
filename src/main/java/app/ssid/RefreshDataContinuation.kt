package app.ssid

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Runs the three loading steps of the SSID detail screen one after another, each on the IO
 * dispatcher, the last one being [getPortalTemplate].
 */
suspend fun SsidDetailViewModel.refreshData(scope: CoroutineScope) {
    // Each step is awaited before the next starts, so VLANs load before details and details before
    // templates. An exception stops the later steps.
    scope.async {
        withContext(Dispatchers.IO) { getVlan(this) }
    }.await()

    scope.async {
        withContext(Dispatchers.IO) { fetchSsidDetails(this) }
    }.await()

    scope.async {
        // This step itself runs two sequential loads.
        withContext(Dispatchers.IO) { getPortalTemplate(this) }
    }.await()
}

/**
 * Coroutine block that SSIDDetailActivity launches on the main dispatcher: runs [refreshData] in
 * the launching scope.
 */
class RefreshDataContinuation(
    private val viewModel: SsidDetailViewModel,
    continuation: kotlin.coroutines.Continuation<*>?
) : (CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: kotlin.coroutines.Continuation<Unit>): Any? =
        (suspend { viewModel.refreshData(scope) } as (kotlin.coroutines.Continuation<Unit>) -> Any?).invoke(completion)
}
