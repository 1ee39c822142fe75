package app.ssid

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine block that SmartCastViewModel.updateSmartCastList launches: posts the (mac, name)
 * pairs and then names each device (see addSmartCast).
 */
class AddSmartCastContinuation(
    private val entries: List<Pair<String, String>>,
    private val viewModel: SmartCastViewModel,
    continuation: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { viewModel.addSmartCast(entries) } as (Continuation<Unit>) -> Any?).invoke(completion)
}
