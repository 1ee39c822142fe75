/*
 * Turns raw channel records parsed by Gson into display rows, with one APChannel for each detail,
 * in list order. Each detail's UTC timestamp is rewritten in the caller's time zone. Its current
 * 2.4 and 5 band channels then serve as keys into the utilization object to pick out the two
 * values.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

data class APRawChannel(
    val mac: String,
    @SerializedName("details") val detailList: List<APRawChannelDetail>
) : Empty() {

    fun toAPChannelList(timezoneId: String): List<APChannel> {
        // The format is fixed to UTC, so timestamps with no zone are read as UTC, and unparsable
        // text throws ParseException.
        val zuluTimeFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

        return detailList.map { detail ->
            val calendar =
                Calendar.getInstance().apply {
                    timeZone = TimeZone.getTimeZone(timezoneId)
                    time = zuluTimeFormat.parse(detail.time)!!
                }
            val date =
                SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH).apply {
                    timeZone = TimeZone.getTimeZone(timezoneId)
                }.format(calendar.time)

            val band24 = detail.currentChannel.channel24
            val band5 = detail.currentChannel.channel5
            // If either band's channel is null, both utilizations become 0.
            if (band24 == null || band5 == null) {
                APChannel(time = date, utilization24 = 0, utilization5 = 0)
            } else {
                // Both band values must exist as keys in the utilization object.
                APChannel(
                    time = date,
                    utilization24 = detail.channelUtilizationJsonObject.get(band24).asInt,
                    utilization5 = detail.channelUtilizationJsonObject.get(band5).asInt
                )
            }
        }
    }
}
