/*
 * Stores one speed test result and its millisecond timestamp. The timestamp is formatted once, at
 * construction, as a yyyy/MM/dd date string.
 */
package my.data

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class SpeedTestRecord(val serverUrl: String, val download: Float, val upload: Float, val timestamp: Long) {
    val dateString: String

    init {
        val sdFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        val date = Date()
        date.time = timestamp
        dateString = sdFormat.format(date)
    }
}
