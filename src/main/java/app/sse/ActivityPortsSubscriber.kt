/*
 * Routes server-sent events on PortStatTopic to an ActivityPortsListener; raw events wait on the
 * client for that topic before signalling a disconnect.
 */
package app.sse

import app.diag.DiagRequest
import app.sse2.SseListener
import events.SseEvent
import com.lorsara.sse.network.data.ActPortsResponse
import app.listener.ActivityPortsListener

class ActivityPortsSubscriber(

    private val client: SseApi,
    private val listener: ActivityPortsListener
): SseListener {

    override suspend fun onMessage(event: SseEvent) {
        when(event){

            is SseEvent.PublishEvent -> {
                // Publish events with any other content type are ignored.
                if(event.content is ActPortsResponse) {
                    listener.onPorts(event.content)
                }

            }

            is SseEvent.ErrorEvent -> {
                listener.onError(event.message)
            }

            is SseEvent.RawEvent -> {
                client.awaitConnected(DiagRequest.Topic.PortStatTopic.INSTANCE)
                listener.onDisconnect()
            }

            is SseEvent.CloseEvent -> {
                // A close is reported through onError with its reason, not through onDisconnect.
                listener.onError(event.reason)
            }
        }
    }

    override suspend fun awaitConnected() {
        client.awaitConnected(DiagRequest.Topic.PortStatTopic.INSTANCE)
        listener.onDisconnect()
    }

    override fun onConnect() {
        // Registers the topic in the client's topics collection before notifying the listener.
        client.topics.add(DiagRequest.Topic.PortStatTopic.INSTANCE)
        listener.onConnect()
    }
}
