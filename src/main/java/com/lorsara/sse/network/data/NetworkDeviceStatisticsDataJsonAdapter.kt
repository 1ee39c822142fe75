/*
 * Converts NetworkDeviceStatisticsData to and from a JSON object with keys tid, tx, rx and
 * ssid_list. fromJson walks the object once and matches each key to an index in options. It reads
 * values through the int, long and list adapters and clears a mask bit when ssid_list is read.
 * Once the object closes, the mask picks either the primary constructor or a reflectively found
 * defaults constructor cached in constructorRef. toJson writes all four keys in a fixed order.
 */
package com.lorsara.sse.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkDeviceStatisticsDataJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkDeviceStatisticsData>() {
    /**
     * Cached after the first use of the defaults path; volatile so other threads see the stored
     * value.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkDeviceStatisticsData>? = null

    /**
     * Key order fixes the indexes 0 to 3 that selectName returns, so it must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tid", "tx", "rx", "ssid_list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "tid")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "tx")

    private val ssidListAdapter: JsonAdapter<List<SsidConfig>> = moshi.adapter(Types.newParameterizedType(List::class.java, SsidConfig::class.java), emptySet(), "ssidList")

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("NetworkDeviceStatisticsData").append(')') }

    override fun fromJson(reader: JsonReader): NetworkDeviceStatisticsData {
        var tid: Int? = null
        var tx: Long? = null
        var rx: Long? = null
        var ssidList: List<SsidConfig>? = null
        // Starts with every bit set; only bit 3 (0x8) is ever cleared, which is the position of
        // ssidList among the constructor parameters.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
            reader.skipName()
            reader.skipValue()
        }
            0 -> {
            // A JSON null is rejected here at once, while an absent key is caught only after the
            // loop; a repeated key overwrites the earlier value.
            tid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tid", "tid", reader)
            }
            1 -> {
            tx = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tx", "tx", reader)
            }
            2 -> {
            rx = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rx", "rx", reader)
            }
            3 -> {
            ssidList = ssidListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssidList", "ssid_list", reader)
            mask = mask and 0x00000008.inv()
            }
            }
        }
        reader.endObject()
        // 0xfffffff7 is -1 with bit 3 cleared, meaning ssid_list was read. Example:
        // {"tid":1,"tx":5,"rx":9,"ssid_list":[]} takes this branch, while leaving out ssid_list
        // keeps mask at -1.
        return if (mask == 0xfffffff7.toInt()) {
            NetworkDeviceStatisticsData(
                    tid = tid ?: throw Util.missingProperty("tid", "tid", reader),
                    tx = tx ?: throw Util.missingProperty("tx", "tx", reader),
                    rx = rx ?: throw Util.missingProperty("rx", "rx", reader),
                    ssidList = ssidList!!
            )
        } else {
            // Some defaulted properties were absent: use the synthetic defaults constructor
            val localConstructor = constructorRef ?: NetworkDeviceStatisticsData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // ssidList arrives as null with bit 3 set, which tells the constructor to use that
            // parameter's declared default; the trailing null fills the marker slot.
            localConstructor.newInstance(
                    tid ?: throw Util.missingProperty("tid", "tid", reader),
                    tx ?: throw Util.missingProperty("tx", "tx", reader),
                    rx ?: throw Util.missingProperty("rx", "rx", reader),
                    ssidList,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NetworkDeviceStatisticsData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tid")
        intAdapter.toJson(writer, value.tid)
        writer.name("tx")
        longAdapter.toJson(writer, value.tx)
        writer.name("rx")
        longAdapter.toJson(writer, value.rx)
        writer.name("ssid_list")
        ssidListAdapter.toJson(writer, value.ssidList)
        writer.endObject()
    }
}
