package app.ssid

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Coroutine block that the add-Wi-Fi form (SsidDetailFragment) launches once the default SSID is
 * loaded: loads the network's VLANs, then the default splash page templates, one after another on
 * the IO dispatcher, and then picks the default template (as getPortalTemplate does for an
 * existing SSID, without the SSID's own saved templates).
 */
class SsidDetailSaveAction(
    private val viewModel: SsidDetailViewModel,
    continuation: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { load(scope) } as (Continuation<Unit>) -> Any?).invoke(completion)

    private suspend fun load(scope: CoroutineScope) {
        scope.async { withContext(Dispatchers.IO) { viewModel.getVlan(this) } }.await()
        scope.async { withContext(Dispatchers.IO) { viewModel.getSavedPortalTemplate(this) } }.await()
        viewModel.publishTemplate = true
        viewModel.selectDefaultTemplate()
    }
}
