package app.listeners

import com.lorsara.sse.network.data.CableTestResponse

/** Hears a cable_diag topic (CableTestSubscriber). */
interface CableTestSseListener {
    fun onConnect()
    fun onDisconnect()
    fun onError(message: String)
    fun onResult(result: CableTestResponse)
}
