/*
 * Callbacks for a port_stat subscription: connection changes, error text, and each parsed ports
 * response.
 */
package app.listener

import com.lorsara.sse.network.data.ActPortsResponse

/** Hears a port_stat topic (ActivityPortsSubscriber). */
interface ActivityPortsListener {
    fun onConnect()
    fun onDisconnect()
    fun onError(message: String)
    fun onPorts(ports: ActPortsResponse)
}
