package listener

import com.lorsara.sse.network.data.CableTestResponse

/** Hears a cable_diag topic (CableTestSubscriber): one result per tested port. */
interface CableTestSseListener {
    fun onConnect()
    fun onCableTest(cableTest: CableTestResponse)
    fun onDisconnect()
    fun onError(message: String)
}
