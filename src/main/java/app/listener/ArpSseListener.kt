package app.listener

import app.model.ArpEntry

/** Hears an arp_list topic (ArpTablesSubscriber): the whole table after each event. */
interface ArpSseListener {
    fun onConnect()
    fun onDisconnect()
    fun onError(message: String)
    fun onEntries(entries: List<ArpEntry>)
}
