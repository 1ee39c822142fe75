package model

/**
 * One hop of a traceroute: its number, the addresses and the names that answered at it ("*" where
 * one is unknown, aligned by index), and the least, greatest and average latency in ms.
 */
data class RouteHop(
    val hop: Int,
    val traceRoute: ArrayList<String>,
    val domains: ArrayList<String>,
    val minLatency: Float,
    val maxLatency: Float,
    val averageLatency: Float
)
