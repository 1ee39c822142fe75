/*
 * Condenses a traceroute payload from server-sent events into one RouteHop summary for a
 * TraceRouteCallback. Each hop contributes its address and domain, with "*" standing in for a
 * missing one, while latency samples are pooled across all hops to give a single minimum, maximum
 * and average. Connect, close, error and raw events follow the same pattern as the other
 * subscribers, keyed on the trace route topic.
 */
package app.sse

import events.SseEvent
import app.listeners.TraceRouteCallback
import app.diag.DiagRequest
import model.RouteHop
import app.sse2.SseListener
import com.lorsara.sse.network.data.TraceRouteResponse
import kotlin.math.roundToInt

class TraceRouteSubscriber(
    private val api: SseApi,
    private val listener: TraceRouteCallback
) : SseListener {

    override suspend fun onMessage(event: SseEvent) {
        when(event) {
            is SseEvent.PublishEvent -> {
                if (event.content is TraceRouteResponse) {
                    val traceRoute = ArrayList<String>()
                    val domains = ArrayList<String>()
                    val latencyList = ArrayList<Float>()
                    event.content.hopList.forEach { hop ->
                        traceRoute.add(hop.ip ?: "*")

                        domains.add(hop.domain ?: "*")

                        // Only hops with both an address and a domain feed the latency pool; the
                        // others still appear in both lists as "*".
                        if (hop.ip != null && hop.domain != null) {
                            val latency = hop.latency.map {
                                it.replace("ms", "")
                                    .trim()
                            }

                            latencyList.addAll(latency.map {
                                // A sample that does not parse after removing "ms" counts as 0,
                                // which also pulls the minimum down to 0.
                                val floatNumber = it.toFloatOrNull() ?: 0f
                                // Multiplier starts at 10 and is scaled twice, rounding to three decimals
                                var num = 10f
                                repeat(2) { num *= 10f }
                                (floatNumber * num).roundToInt() / num
                            })
                        }
                    }

                    // The hop value is passed through from the payload unchanged.
                    val hop = event.content.hop

                    // Min and max use the already rounded samples; with no samples all three
                    // statistics are 0.
                    val min = latencyList.minOrNull() ?: 0f
                    val max = latencyList.maxOrNull() ?: 0f
                    // The mean is rounded to thousandths too, e.g. 12.34567 becomes 12346 / 1000 =
                    // 12.346.
                    val avg = (if (latencyList.isEmpty()) 0.0 else latencyList.average()).toFloat().let {
                        var num = 10f
                        repeat(2) { num *= 10f }
                        (it * num).roundToInt() / num
                    }

                    val data = RouteHop(
                        hop = hop,
                        traceRoute = traceRoute,
                        domains = domains,
                        minLatency = min,
                        maxLatency = max,
                        averageLatency = avg
                    )

                    listener.onResult(data)
                }
            }
            is SseEvent.RawEvent -> {
                api.awaitTopic(DiagRequest.Topic.TraceRouteTopic.INSTANCE)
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
        api.awaitTopic(DiagRequest.Topic.TraceRouteTopic.INSTANCE)
        listener.onDisconnect()
    }

    override fun onConnect() {
        api.topics.add(DiagRequest.Topic.TraceRouteTopic.INSTANCE)
        listener.onConnect()
    }
}
