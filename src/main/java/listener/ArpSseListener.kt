package listener

import model.ArpEntry

/** Hears an arp_list topic (ArpTablesSubscriber): the whole table after each event. */
interface ArpSseListener {
    fun onConnect()
    fun onArpList(arpList: ArrayList<ArpEntry>)
    fun onDisconnect()
    fun onError(message: String)
}
