package app.listeners

import app.results.SpeedResult

/** Hears a speedtest topic (SpeedTestSubscriber). */
interface SpeedTestSseListener {
    fun onConnect()
    fun onDisconnect()
    fun onError(message: String)
    fun onResult(result: SpeedResult)
}
