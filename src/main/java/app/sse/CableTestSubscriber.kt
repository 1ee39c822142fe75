package app.sse

import app.events.SseEvent
import app.listeners.CableTestSseListener
import app.diag.DiagRequest
import app.sse2.SseListener
import com.lorsara.sse.network.data.CableTestResponse

class CableTestSubscriber(
    private val api: ServerSendEventApi,
    private val listener: CableTestSseListener
) : SseListener {
    override suspend fun onEvent(event: SseEvent) {
        when(event) {
            is SseEvent.Message -> {
                // Payloads of any other type are ignored, so only cable test results reach the
                // listener.
                if (event.payload is CableTestResponse) {
                    listener.onResult(event.payload)
                }
            }
            is SseEvent.Connected -> {
                // awaitTopic suspends, and onDisconnect is called only after it returns.
                api.awaitTopic(DiagRequest.Topic.CableDiagTopic)
                listener.onDisconnect()
            }
            is SseEvent.Failure -> {
                listener.onError(event.reason)
            }
            is SseEvent.Error -> {
                listener.onError(event.message)
            }
        }
    }

    override suspend fun awaitConnected() {
        api.awaitTopic(DiagRequest.Topic.CableDiagTopic)
        listener.onDisconnect()
    }

    override fun onConnect() {
        // The topic is added to api.topics before the listener hears onConnect.
        api.topics.add(DiagRequest.Topic.CableDiagTopic)
        listener.onConnect()
    }
}
