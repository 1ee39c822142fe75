/*
 * Bundles five channel-utilization lists with a millisecond epoch timestamp, and derives a
 * year/month/day string from that timestamp once, at construction.
 */
package my.data

import my.view.ChannelUtilization
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class ChannelUtilizationRecord(
    val radio24Band20List: List<ChannelUtilization>,
    val radio24Band40List: List<ChannelUtilization>,
    val radio5Band20List: List<ChannelUtilization>,
    val radio5Band40List: List<ChannelUtilization>,
    val radio5Band80List: List<ChannelUtilization>,
    val timestamp: Long,
) {
    val dateString: String

    init {
        // Uses the default locale and time zone, so the same timestamp can give a different date
        // string on different devices.
        val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        val date = Date()
        date.time = timestamp
        dateString = dateFormat.format(date)
    }
}
