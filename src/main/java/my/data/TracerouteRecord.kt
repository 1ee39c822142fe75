/*
 * Stores a traceroute to a host with its hop list and hop limit. The millisecond timestamp is
 * formatted at construction as a yyyy/MM/dd date string.
 */
package my.data

import model.RouteHop
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class TracerouteRecord(val host: String, val maxHop: Int, val routeList: List<RouteHop>, val timestamp: Long) {
    val dateString: String

    init {
        val sdFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        val date = Date()
        date.time = timestamp
        dateString = sdFormat.format(date)
    }
}
