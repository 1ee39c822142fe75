/*
 * Aggregates raw per-SSID traffic records parsed by Gson. summary() adds up down and up across all
 * details into one APTrafficSummary. toAPTrafficList() yields one APTraffic per detail, converting
 * its UTC time to the caller's zone and splitting traffic and client counts by band type. Details
 * with no SSID list contribute zeros in both paths.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

data class APRawTraffic(
    val mac: String,
    @SerializedName("details") val detailList: List<APRawTrafficDetail>
) : Empty() {

    fun summary(): APTrafficSummary {
        var download = 0L
        var upload = 0L

        detailList.forEach { detail ->
            detail.trafficList?.let { tl ->
                download += tl.sumOf { it.down }
                upload += tl.sumOf { it.up }
            }
        }

        // Each total is multiplied by 300 and then divided by 8 with truncation, so a total of 3
        // gives 900 / 8 = 112.
        return APTrafficSummary(
            download = download * 5 * 60 / 8,
            upload = upload * 5 * 60 / 8
        )
    }

    fun toAPTrafficList(timezoneId: String): List<APTraffic> {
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
                SimpleDateFormat("yyyy/MM/dd HH:mm").apply {
                    timeZone = TimeZone.getTimeZone(timezoneId)
                }.format(calendar.time)

            // Only the types "2_4G" and "5G" are counted, and entries of any other type are
            // dropped.
            val trafficList = detail.trafficList ?: emptyList()

            APTraffic(
                time = date,
                traffic24 = trafficList.filter { it.type == "2_4G" }.sumOf { it.down + it.up },
                traffic5 = trafficList.filter { it.type == "5G" }.sumOf { it.down + it.up },
                clients24 = trafficList.filter { it.type == "2_4G" }.sumOf { it.clients },
                clients5 = trafficList.filter { it.type == "5G" }.sumOf { it.clients }
            )
        }
    }
}
