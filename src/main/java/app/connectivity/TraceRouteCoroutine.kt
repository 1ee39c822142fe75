/*
 * Runs a traceroute for the view model's host and hop limit and collects hops into its shared
 * route list. traceRoute marks tracing as started, resets the record, then hands the API a
 * callback. Each hop result is appended to routeList under that list's lock. On disconnect, the
 * collected hops are wrapped in a timestamped record, posted, passed with the MAC to
 * EzmUtils.setTracerouteRecord, and tracing is marked finished. TraceRouteCoroutine wraps this
 * call as a suspend block taking a CoroutineScope, the shape launch accepts.
 */
package app.connectivity

import my.data.TracerouteRecord
import my.util.EzmUtils
import app.listeners.TraceRouteCallback
import model.RouteHop
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun TracerouteViewModel.traceRoute() {
    tracingState.postValue(true)
    // Clears hops left from any earlier run before the new callback starts appending.
    resetRecord()
    val host = hostInputView.value
    val maxHop = maxHopInputView.value
    traceApi.traceroute(networkId, mac, host, maxHop, object : TraceRouteCallback {
        override fun onConnect() {

        }

        override fun onDisconnect() {
            // Locks recordState, the same lock resetRecord and buildChartJson hold, so the final
            // record is not built while one of them is running.
            synchronized(recordState) {
                // Falls back to the same default host and 8 hops as init and resetRecord when an
                // input was never set.
                val host = hostInput.value ?: "www.google.com"
                val maxHop = maxHopInput.value ?: 8
                val localRecord = TracerouteRecord(host, maxHop, routeList, Date().time)
                recordState.postValue(localRecord)
                EzmUtils.setTracerouteRecord(getApplication(), mac, localRecord)
                tracingState.postValue(false)
            }
        }

        override fun onResult(routeHop: RouteHop) {
            // Hops arrive on the callback while buildRouteTable and buildChartJson copy this list
            // under the same lock.
            synchronized(routeList) {
                routeList.add(routeHop)
            }
        }

        override fun onError(message: String) {

        }
    })
}

/** The traceroute run the Run button launches in the view model's scope. */
class TraceRouteCoroutine(
    private val viewModel: TracerouteViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.traceRoute()
}
