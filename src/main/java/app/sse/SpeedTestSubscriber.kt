/*
 * Turns speed test payloads from server-sent events into numeric SpeedResult values for a
 * SpeedTestSseListener. Each publish event with a speed test payload yields exactly one result: a
 * download reading if present, otherwise an upload reading. Connection handling matches the other
 * subscribers: onConnect registers the speed test topic in the api's shared topics, while raw
 * events and awaitConnected wait on that topic and then report a disconnect.
 */
package app.sse

import events.SseEvent
import app.listeners.SpeedTestSseListener
import app.diag.DiagRequest
import app.results.SpeedResult
import app.sse2.SseListener
import com.lorsara.sse.network.data.SpeedTestResponse

class SpeedTestSubscriber(
    private val api: SseApi,
    private val listener: SpeedTestSseListener
) : SseListener {

    override suspend fun onMessage(event: SseEvent) {
        when(event) {
            is SseEvent.PublishEvent -> {
                if (event.content is SpeedTestResponse) {
                    val uploadSpeed = event.content.uploadSpeed
                    val downloadSpeed = event.content.downloadSpeed
                    // Download takes precedence whenever both speeds are present, so an upload
                    // value is only reported for payloads that lack a download value.
                    val speed = if (downloadSpeed != null) {

                        // Strips the unit text, e.g. " 45.2 Mbps" becomes "45.2" and then 45.2f; a
                        // value that is blank after stripping becomes "0".
                        val dSpeed = downloadSpeed.replace("Mbps", "").trim().let {
                            if (it.isNotEmpty()) {
                                it
                            } else {
                                "0"
                            }
                        }

                        SpeedResult.Download(
                            dSpeed.toFloat()
                        )
                    } else {
                        // The let runs even when the chain yields null, so a payload with neither
                        // speed gives Upload(0f).
                        val uSpeed = uploadSpeed?.replace("Mbps", "")?.trim().let {
                            if (it?.isNotEmpty() == true) {
                                it
                            } else {
                                "0"
                            }
                        }
                        SpeedResult.Upload(
                            uSpeed.toFloat()
                        )
                    }
                    listener.onResult(speed)
                }
            }
            is SseEvent.RawEvent -> {
                api.awaitTopic(DiagRequest.Topic.SpeedTestTopic.INSTANCE)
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
        api.awaitTopic(DiagRequest.Topic.SpeedTestTopic.INSTANCE)
        listener.onDisconnect()
    }

    override fun onConnect() {
        api.topics.add(DiagRequest.Topic.SpeedTestTopic.INSTANCE)
        listener.onConnect()
    }
}
