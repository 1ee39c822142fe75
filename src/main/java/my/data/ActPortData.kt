package my.data

/**
 * One switch port's activity between two samples: the CRC error count, the port id, its link
 * speed ("1G", "100M_F" ..., "" or "down" without link), received and sent bits, and the sampling
 * interval in ms.
 */
data class ActPortData(
    val crc: Int,
    val id: String?,
    var linkSpeed: String,
    val rx: Long,
    val tx: Long,
    val time: Long
)
