/*
 * Parses ARP table snapshots from server-sent events on ArpListTopic into ArpEntry lists for an
 * ArpSseListener; errors and close reasons go to onError, and raw events wait on the client for
 * that topic before onDisconnect.
 */
package app.sse

import app.diag.DiagRequest
import app.sse2.SseListener
import events.SseEvent
import com.lorsara.sse.network.data.TotalEntriesResponse
import java.util.Locale
import listener.ArpSseListener
import model.ArpEntry

class ArpTablesSubscriber(

    private val client: SseApi,
    private val listener: ArpSseListener
): SseListener {

    override suspend fun onMessage(event: SseEvent) {
        when(event) {

            is SseEvent.PublishEvent -> {
                if (event.content is TotalEntriesResponse) {
                    val response = event.content
                    val list = mutableListOf<ArpEntry>()

                    // Records are separated by ';', their fields by ','
                    response.entries.split(";").forEach { entry ->
                        entry.split(",").let {
                            if (it.size == 3)
                                // A vlan field that is not an integer becomes -1 instead of
                                // dropping the record.
                                list.add(ArpEntry(
                                    vlanId = runCatching { it[2].trim().toInt()}.getOrDefault(-1),
                                    ip = it[0].trim(),
                                    mac = it[1].trim().uppercase(Locale.getDefault())
                                ))
                        }
                    }
                    // Handed over as a new ArrayList copy, so the listener never shares the local
                    // list.
                    listener.onArpList(ArrayList(list))
                }
            }

            is SseEvent.ErrorEvent -> {
                listener.onError(event.message)
            }

            is SseEvent.RawEvent -> {
                client.awaitConnected(DiagRequest.Topic.ArpListTopic.INSTANCE)
                listener.onDisconnect()
            }

            is SseEvent.CloseEvent -> {
                listener.onError(event.reason)
            }
        }
    }

    override suspend fun awaitConnected() {
        client.awaitConnected(DiagRequest.Topic.ArpListTopic.INSTANCE)
        listener.onDisconnect()
    }

    override fun onConnect() {
        client.topics.add(DiagRequest.Topic.ArpListTopic.INSTANCE)
        listener.onConnect()
    }
}
