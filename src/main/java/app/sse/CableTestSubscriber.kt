/*
 * Bridges server-sent events for the cable diagnostic topic to a CableTestSseListener. onConnect
 * adds the topic to the api's shared topics collection before notifying the listener. onMessage
 * then forwards cable test payloads, turns close and error events into onError, and for raw events
 * waits on the topic before reporting a disconnect.
 */
package app.sse

import events.SseEvent
import listener.CableTestSseListener
import app.diag.DiagRequest
import app.sse2.SseListener
import com.lorsara.sse.network.data.CableTestResponse

class CableTestSubscriber(
    private val api: SseApi,
    private val listener: CableTestSseListener
) : SseListener {
    override suspend fun onMessage(event: SseEvent) {
        when(event) {
            is SseEvent.PublishEvent -> {
                // Publish events whose content is any other type are dropped without notifying the
                // listener.
                if (event.content is CableTestResponse) {
                    listener.onCableTest(event.content)
                }
            }
            is SseEvent.RawEvent -> {
                api.awaitTopic(DiagRequest.Topic.CableDiagTopic.INSTANCE)
                listener.onDisconnect()
            }
            is SseEvent.CloseEvent -> {
                listener.onError(event.reason)
            }
            is SseEvent.ErrorEvent -> {
                listener.onError(event.message)
            }
        }
    }

    override suspend fun awaitConnected() {
        api.awaitTopic(DiagRequest.Topic.CableDiagTopic.INSTANCE)
        listener.onDisconnect()
    }

    override fun onConnect() {
        api.topics.add(DiagRequest.Topic.CableDiagTopic.INSTANCE)
        listener.onConnect()
    }
}
