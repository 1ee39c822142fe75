package my.data

/**
 * The alerts of one day: the day's start time, its date text and its rows.
 */
data class AlertListData(
    val dateInterval: Long,
    val date: String,
    val alertInfoList: MutableList<AlertInfo>
)
