/*
 * Holds one ping target, its editable display hostname and a ring buffer of responses.
 */
package my.data

import app.util.RingBuffer as PingResponseSummary

data class PingInformation(
    var hostName: String,
    val host: String,
    val responseList: PingResponseSummary<Any>
)
