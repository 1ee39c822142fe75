package app.sse

import app.diag.DiagRequest
import app.sse2.SseListener
import app.event.SseEvent
import com.lorsara.sse.network.data.ActPortsResponse
import app.listener.ActivityPortsListener

class ActivityPortsSubscriber(

    private val client: SseApi,
    private val listener: ActivityPortsListener
): SseListener {

    override suspend fun onMessage(message: SseEvent) {
        when(message){

            is SseEvent.Data -> {
                // Payloads of any other type are dropped without notifying the listener.
                if(message.payload is ActPortsResponse) {
                    listener.onPorts(message.payload)
                }

            }

            is SseEvent.Error -> {
                listener.onError(message.text)
            }

            is SseEvent.Reconnect -> {
                // Suspends until the port topic is connected again; the listener hears of the
                // disconnect only after that.
                client.awaitConnected(DiagRequest.Topic.PortStatTopic)
                listener.onDisconnect()
            }

            is SseEvent.Failure -> {
                listener.onError(message.text)
            }
        }
    }

    override suspend fun awaitConnected() {
        client.awaitConnected(DiagRequest.Topic.PortStatTopic)
        listener.onDisconnect()
    }

    override fun onConnect() {
        // Registers the topic with the client before the listener is told of the connection.
        client.topics.add(DiagRequest.Topic.PortStatTopic)
        listener.onConnect()
    }
}
