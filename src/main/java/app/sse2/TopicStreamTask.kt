package app.sse2

import app.diag.DiagRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The block SseClient.publishTopic runs in coroutineScope: it starts the topic's SubscribeCoroutine
 * in that scope, so publishTopic returns once the stream has ended.
 */
internal class TopicStreamTask(
    private val url: String,
    private val service: SseClient,
    private val subscription: DiagRequest,
    private val listener: SseListener,
    private val eventTypes: List<Class<out Any>>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = {
            SubscribeCoroutine(url, service, subscription, listener, eventTypes).subscribe(scope)
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
