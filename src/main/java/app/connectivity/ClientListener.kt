package app.connectivity

import app.model.ClientInfo

/** Hears an AP's live client list (SseApi.subscribe). */
interface ClientListener {
    fun onConnect()
    fun onDisconnect()
    fun onError(message: String)
    fun onClientList(list: ArrayList<ClientInfo>)
}
