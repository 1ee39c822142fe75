package app.sse

import app.events.SseEvent
import app.listeners.SpeedTestSseListener
import app.diag.DiagRequest
import app.results.SpeedResult
import app.sse2.SseListener
import com.lorsara.sse.network.data.SpeedTestResponse

class SpeedTestSubscriber(
    private val api: ServerSendEventApi,
    private val listener: SpeedTestSseListener
) : SseListener {

    override suspend fun onEvent(event: SseEvent) {
        when(event) {
            is SseEvent.Message -> {
                if (event.payload is SpeedTestResponse) {
                    val uploadSpeed = event.payload.uploadSpeed
                    val downloadSpeed = event.payload.downloadSpeed
                    // Download takes precedence. uploadSpeed is read only when downloadSpeed is
                    // null, so each event yields exactly one result.
                    val speed = if (downloadSpeed != null) {

                        // The unit and whitespace are stripped, so "94.2 Mbps" becomes 94.2f. An
                        // empty remainder becomes "0", and toFloat throws on any other non-numeric
                        // text.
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
                        // let also runs on null, so a missing uploadSpeed falls back to "0" and
                        // reports 0f.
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
            is SseEvent.Connected -> {
                api.awaitTopic(DiagRequest.Topic.SpeedTestTopic)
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
        api.awaitTopic(DiagRequest.Topic.SpeedTestTopic)
        listener.onDisconnect()
    }

    override fun onConnect() {
        api.topics.add(DiagRequest.Topic.SpeedTestTopic)
        listener.onConnect()
    }
}
