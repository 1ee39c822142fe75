package callback

/** Hears a switch's forwarding-table (fdb_list) stream (SseApi.subscribe): its wired clients after each event. */
interface ClientCallback {
    fun onConnect()
    fun onDisconnect()
    fun onError(message: String)
    fun onClientList(list: ArrayList<Any?>)
}
