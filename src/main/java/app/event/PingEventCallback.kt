package app.event

/** Hears a ping topic (SseApi.subscribePing): status is the latest reply of the host at position. */
interface PingEventCallback {
    fun onConnect()
    fun onStatusChanged(position: Int, status: Any?)
    fun onDisconnect()
    fun onError(message: String)
}
