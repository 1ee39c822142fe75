package app.sse

import com.lorsara.sse.network.data.PingResponse
import android.util.Base64
import app.diag.ArpListRequest
import app.diag.CableDiagRequest
import app.diag.ClientListRequest
import app.diag.DiagRequest
import app.diag.FdbListRequest
import app.diag.PingRequest
import app.diag.SpeedTestRequest
import app.diag.TraceRouteRequest
import app.event.PingEventCallback
import app.listeners.SpeedTestSseListener
import app.listeners.TraceRouteCallback
import app.model.ClientData
import app.model.ClientInfo
import app.model.PingHostEntry
import app.model.RadioBand
import app.sse2.SseClient
import app.sse2.SseListener
import events.SseEvent
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import listener.ArpSseListener
import listener.CableTestSseListener
import listeners.ClientCallback
import listeners.ClientListener
import org.json.JSONObject

/**
 * The live-data host's topic streams (server-sent events) of one network: each subscribe call
 * streams its topic through SseClient until the host closes it or the topic is stopped, and hands
 * the events to the topic's subscriber. topics (subscriptions) holds the topics streaming now.
 */
class SseApi(@JvmField val host: String, @JvmField val token: String) {

    companion object {
        @JvmField
        @Volatile
        var instance: SseApi? = null
    }

    private val client = SseClient(host, token)

    @JvmField
    val subscriptions: MutableSet<DiagRequest.Topic> = ConcurrentHashMap.newKeySet()

    val topics: MutableSet<DiagRequest.Topic> get() = subscriptions

    fun isSubscribed(topic: DiagRequest.Topic): Boolean = subscriptions.contains(topic)

    /** Stops one topic: it leaves topics and its connection is closed. */
    suspend fun unsubscribe(topic: DiagRequest.Topic) {
        subscriptions.remove(topic)
        client.closeConnection(topic)
    }

    suspend fun awaitTopic(topic: DiagRequest.Topic) = unsubscribe(topic)

    suspend fun awaitConnected(topic: DiagRequest.Topic) = unsubscribe(topic)

    /** Stops every topic. */
    suspend fun disconnect() {
        for (topic in client.activeConnections.keys.toList() + subscriptions.toList()) {
            unsubscribe(topic)
        }
    }

    /** DashboardActivity.cancelTasks: stops every topic (its stream threads are interrupted too). */
    suspend fun loadInitial() = disconnect()

    /** The dashboard's client-list listener, 3 s after its stream connects: stops that stream alone (other screens' topics go on). */
    suspend fun reload() = unsubscribe(DiagRequest.Topic.ClientListTopic.INSTANCE)

    suspend fun publish(request: DiagRequest, networkId: String, mac: String?, listener: SseListener) {
        client.publishTopic(request, networkId, mac, listener)
    }

    /** speedtest {server}: each result comes as a download or an upload speed. */
    suspend fun runSpeedTest(networkId: String, mac: String?, server: String, listener: SpeedTestSseListener) {
        publish(SpeedTestRequest(server), networkId, mac, SpeedTestSubscriber(this, listener))
    }

    /** ping {host} per entry: each reply (or null after an error) goes to the host the event id indexes. */
    suspend fun subscribePing(networkId: String, mac: String?, hosts: List<PingHostEntry>, callback: PingEventCallback) {
        publish(PingRequest(hosts), networkId, mac, object : SseListener {
            override fun onConnect() {
                subscriptions.add(DiagRequest.Topic.PingTopic.INSTANCE)
                callback.onConnect()
            }

            override suspend fun awaitConnected() {
                unsubscribe(DiagRequest.Topic.PingTopic.INSTANCE)
                callback.onDisconnect()
            }

            override suspend fun onMessage(event: SseEvent) {
                when (event) {
                    // The rows show a reply time (Float) or, for a reply without one, "" (timeout).
                    is SseEvent.PublishEvent -> callback.onStatusChanged(event.eventId, (event.content as? PingResponse)?.time?.toFloatOrNull() ?: "")
                    is SseEvent.ErrorEvent -> {
                        callback.onStatusChanged(event.eventId, null)
                        callback.onError(event.message)
                    }
                    is SseEvent.CloseEvent -> {}
                    is SseEvent.RawEvent -> awaitConnected()
                }
            }
        })
    }

    /** traceroute {host, max_hop}: one RouteHop per published hop. */
    suspend fun traceroute(networkId: String, mac: String?, host: String?, maxHop: Int?, callback: TraceRouteCallback) {
        publish(TraceRouteRequest(host, maxHop ?: 8), networkId, mac, TraceRouteSubscriber(this, callback))
    }

    /** The client_list topic of one AP (live clients): the listener gets the AP's clients after each event. */
    suspend fun subscribe(networkId: String, mac: String?, listener: app.connectivity.ClientListener) {
        loadSummary(networkId, mac, object : ClientListener {
            override fun onConnect() = listener.onConnect()

            @Suppress("UNCHECKED_CAST")
            override fun onClientListUpdated(clientList: ArrayList<Any?>) = listener.onClientList(clientList as ArrayList<ClientInfo>)

            override fun onError(error: String) = listener.onError(error)

            override fun onDisconnect() = listener.onDisconnect()
        })
    }

    /** The fdb_list topic of one switch, filtered by client mac, port (or trunk) and VLAN (its wired clients). */
    suspend fun subscribe(networkId: String, mac: String?, clientMac: String?, port: String?, vid: Int?, callback: callback.ClientCallback) {
        loadDetails(networkId, mac, clientMac, vid, port, object : ClientCallback {
            override fun onConnect() = callback.onConnect()

            override fun onListUpdated(deviceStatusList: ArrayList<Any?>) = callback.onClientList(deviceStatusList)

            override fun onError(error: String) = callback.onError(error)

            override fun onDisconnect() = callback.onDisconnect()
        })
    }

    /** The client_list topic publishes on its own interval, so there is nothing to ask the host for. */
    suspend fun refresh() {}

    suspend fun close() = disconnect()

    suspend fun stopSse() = disconnect()

    /** arp_list {page_size, ip, mac, vid} of a switch: the whole table after each event. */
    suspend fun subscribeArpEntries(networkId: String, mac: String?, ip: String?, clientMac: String?, vid: Int?, listener: ArpSseListener) {
        publish(ArpListRequest(vid, ip, clientMac), networkId, mac, ArpTablesSubscriber(this, listener))
    }

    /** cable_diag {ports} of a switch: one result per tested port. */
    suspend fun subscribeCableTest(networkId: String, mac: String?, ports: List<Int>, listener: CableTestSseListener) {
        publish(CableDiagRequest(ports), networkId, mac, CableTestSubscriber(this, listener))
    }

    /** Streams the client_list topic; after each event the listener gets every device's clients. */
    suspend fun loadSummary(networkId: String, mac: String?, listener: ClientListener) {
        val byDevice = LinkedHashMap<String, List<ClientInfo>>()
        stream(ClientListRequest(), networkId, mac, object : EventHandler {
            override fun onConnect() = listener.onConnect()

            override fun onPublish(device: String?, content: JSONObject) {
                val list = content.optJSONArray("client_list")
                val clients = ArrayList<ClientInfo>()
                for (i in 0 until (list?.length() ?: 0)) {
                    val c = list!!.optJSONObject(i) ?: continue
                    val info = ClientInfo()
                    info.deviceName = c.optString("device_name", "")
                    info.mac = c.optString("mac", "")
                    info.name = if (info.deviceName.isEmpty()) info.mac else info.deviceName
                    info.ip = c.optString("ip", "")
                    info.os = c.optString("os", "")
                    info.apMac = device ?: ""
                    info.ssidName = c.optString("ssid_name", "")
                    info.radioBand = band(c.optString("band", ""))
                    info.rate = c.optInt("rate")
                    info.rssi = c.optInt("rssi")
                    info.snr = c.optInt("snr")
                    info.download = c.optLong("down")
                    info.upload = c.optLong("up")
                    clients.add(info)
                }
                byDevice[device.toString()] = clients
                listener.onClientListUpdated(ArrayList<Any>(byDevice.values.flatten()))
            }

            override fun onError(message: String) = listener.onError(message)

            override fun onDisconnect() = listener.onDisconnect()
        })
    }

    /**
     * Streams the fdb_list topic (entries "MAC,port,vid;"), optionally filtered by client mac,
     * VLAN and port; the callback gets every switch's entries as wired clients.
     */
    suspend fun loadDetails(networkId: String, mac: String?, clientMac: String?, vid: Int?, port: String?, callback: ClientCallback) {
        val byDevice = LinkedHashMap<String, List<ClientData>>()
        stream(FdbListRequest(vid, port, clientMac), networkId, mac, object : EventHandler {
            override fun onConnect() = callback.onConnect()

            override fun onPublish(device: String?, content: JSONObject) {
                val clients = ArrayList<ClientData>()
                for (entry in content.optString("entries", "").split(";")) {
                    val parts = entry.split(",")
                    if (parts.size < 3 || parts[0].isEmpty()) continue
                    val data = ClientData()
                    data.mac = parts[0]
                    data.name = parts[0]
                    data.connectedMac = device
                    // an entry with an unreadable port or VLAN keeps 0 / null
                    parts[1].trim().toIntOrNull()?.let { data.port = it }
                    parts[2].trim().toIntOrNull()?.let { data.vlan = it }
                    clients.add(data)
                }
                byDevice[device.toString()] = clients
                callback.onListUpdated(ArrayList<Any>(byDevice.values.flatten()))
            }

            override fun onError(message: String) = callback.onError(message)

            override fun onDisconnect() = callback.onDisconnect()
        })
    }

    private interface EventHandler {
        fun onConnect()
        fun onPublish(device: String?, content: JSONObject)
        fun onError(message: String)
        fun onDisconnect()
    }

    private fun band(band: String): RadioBand? = when (band.uppercase(Locale.ROOT)) {
        "2_4G", "2.4G" -> RadioBand.Radio24g
        "5G" -> RadioBand.Radio5g
        "6G" -> RadioBand.Radio6g
        else -> null
    }

    /**
     * GET {host}/api/v1/networks/{id}/topics/{Base64 of the request}?access_token=..[&mac=..] on the
     * calling thread, read "event:" / "data:" line pairs and dispatch publish, error and close.
     */
    private fun stream(request: DiagRequest, networkId: String, mac: String?, handler: EventHandler) {
        val topic = request.topic()
        subscriptions.add(topic)
        var connection: HttpURLConnection? = null
        try {
            val encoded = Base64.encodeToString(
                request.buildRequest().toString().toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP or Base64.URL_SAFE)
            val url = host + "/api/v1/networks/" + networkId + "/topics/" + encoded + "?access_token=" +
                URLEncoder.encode(token, "UTF-8") + (if (mac != null) "&mac=" + URLEncoder.encode(mac, "UTF-8") else "")
            connection = URL(url).openConnection() as HttpURLConnection
            // unsubscribe(topic) closes this connection like the SseClient ones.
            client.activeConnections[topic] = connection
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            connection.setRequestProperty("Accept", "text/event-stream")
            if (connection.responseCode / 100 != 2) {
                handler.onError("HTTP " + connection.responseCode)
                return
            }
            handler.onConnect()
            val reader = BufferedReader(InputStreamReader(connection.inputStream, StandardCharsets.UTF_8))
            var event: String? = null
            while (!Thread.currentThread().isInterrupted) {
                val line = reader.readLine() ?: break
                if (line.startsWith("event:")) {
                    event = line.substring("event:".length).trim()
                } else if (line.startsWith("data:") && event != null) {
                    val data = JSONObject(line.substring("data:".length).trim())
                    if (event == "publish") {
                        handler.onPublish(data.optString("device", null), data.optJSONObject("content") ?: JSONObject())
                    } else if (event == "error") {
                        handler.onError(data.optString("error", data.optString("message", "")))
                    } else if (event == "close") {
                        break
                    }
                    event = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            handler.onError(e.message.toString())
        } finally {
            connection?.disconnect()
            client.activeConnections.remove(topic, connection)
            subscriptions.remove(topic)
            handler.onDisconnect()
        }
    }
}
