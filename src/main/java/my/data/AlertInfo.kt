package my.data

/**
 * One row of a device's alert list: the notification ids it stands for, its time, title, how long
 * the device stayed offline (ms), whether it went offline or came back, the read flag, the device
 * and its MAC, and the device type.
 */
data class AlertInfo(
    val ids: List<String>,
    val date: Long,
    val title: String?,
    val diffTime: Long,
    val status: AlertType,
    val isRead: Boolean,
    val deviceId: String?,
    val mac: String?,
    val type: String?
)
