package diag

import app.util.RingBuffer

/** A ping row's reply history, as the connectivity page keys it by host. */
typealias PingResponseSummary = RingBuffer<Any>
