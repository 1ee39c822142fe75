/*
 * Maps NetworkDeviceStatisticsResult to and from a JSON object keyed code, device, result and
 * message. fromJson reads keys in any order. It decodes device and message through one shared
 * String adapter and the result array through a Moshi adapter for
 * List<NetworkDeviceStatisticsData>. Each defaulted field clears its own mask bit when read, and
 * the final mask chooses the primary constructor or a cached defaults constructor. toJson writes
 * the four keys in declaration order.
 */
package com.lorsara.sse.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkDeviceStatisticsResultJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkDeviceStatisticsResult>() {
    @Volatile
    private var constructorRef: Constructor<NetworkDeviceStatisticsResult>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("code", "device", "result", "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    /**
     * Shared by device and message, since both are String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "device")

    private val resultListAdapter: JsonAdapter<List<NetworkDeviceStatisticsData>> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkDeviceStatisticsData::class.java), emptySet(), "result")

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("NetworkDeviceStatisticsResult").append(')') }

    override fun fromJson(reader: JsonReader): NetworkDeviceStatisticsResult {
        var code: Int? = null
        var device: String? = null
        var result: List<NetworkDeviceStatisticsData>? = null
        var message: String? = null
        // Bits 1, 2 and 3 (0x2, 0x4, 0x8) track device, result and message; code has no bit
        // because it has no default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
            reader.skipName()
            reader.skipValue()
        }
            0 -> {
            // Null for any key throws unexpectedNull; only an absent code throws missingProperty
            // later.
            code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
            }
            1 -> {
            device = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device", reader)
            mask = mask and 0x00000002.inv()
            }
            2 -> {
            result = resultListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
            mask = mask and 0x00000004.inv()
            }
            3 -> {
            message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
            mask = mask and 0x00000008.inv()
            }
            }
        }
        reader.endObject()
        // 0xfffffff1 is -1 with bits 1 to 3 cleared, meaning every defaulted key was read.
        // Example: {"code":200,"device":"a","result":[]} yields 0xfffffff9 with bit 3 still set,
        // so the else branch runs and message falls back to its empty default.
        return if (mask == 0xfffffff1.toInt()) {
            NetworkDeviceStatisticsResult(
                    code = code ?: throw Util.missingProperty("code", "code", reader),
                    device = device!!,
                    result = result!!,
                    message = message!!
            )
        } else {
            // Some defaulted properties were absent: use the synthetic defaults constructor
            val localConstructor = constructorRef ?: NetworkDeviceStatisticsResult::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Absent optional values reach the constructor as null; their mask bits tell it to use
            // the defaults instead, and the final null fills the marker parameter.
            localConstructor.newInstance(
                    code ?: throw Util.missingProperty("code", "code", reader),
                    device,
                    result,
                    message,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NetworkDeviceStatisticsResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("device")
        stringAdapter.toJson(writer, value.device)
        writer.name("result")
        resultListAdapter.toJson(writer, value.result)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
