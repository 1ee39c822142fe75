package app.listeners

import model.RouteHop

/** Hears a traceroute topic (TraceRouteSubscriber): one RouteHop a published hop. */
interface TraceRouteCallback {
    fun onConnect()
    fun onDisconnect()
    fun onError(message: String)
    fun onResult(hop: RouteHop)
}
