/*
 * Reads and writes NetworkDeviceStatisticsResponse as a JSON object with keys code, devices and
 * message. fromJson scans the keys once and decodes each value through its own adapter. It clears
 * a mask bit for each defaulted field it sees; code is required and has no bit. The finished mask
 * picks either the primary constructor or a cached reflective constructor that fills in missing
 * fields. toJson always emits all three keys, defaults included.
 */
package com.lorsara.sse.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkDeviceStatisticsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkDeviceStatisticsResponse>() {
    @Volatile
    private var constructorRef: Constructor<NetworkDeviceStatisticsResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("code", "devices", "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val deviceListAdapter: JsonAdapter<List<NetworkDeviceStatisticsResult>> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkDeviceStatisticsResult::class.java), emptySet(), "deviceList")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("NetworkDeviceStatisticsResponse").append(')') }

    override fun fromJson(reader: JsonReader): NetworkDeviceStatisticsResponse {
        var code: Int? = null
        var deviceList: List<NetworkDeviceStatisticsResult>? = null
        var message: String? = null
        // Bit 1 (0x2) marks devices and bit 2 (0x4) marks message, matching their constructor
        // parameter positions; bit 0, for code, is never cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
            reader.skipName()
            reader.skipValue()
        }
            0 -> {
            // A null value throws unexpectedNull at once, while a missing code surfaces as
            // missingProperty after the loop.
            code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
            }
            1 -> {
            deviceList = deviceListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceList", "devices", reader)
            mask = mask and 0x00000002.inv()
            }
            2 -> {
            message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
            mask = mask and 0x00000004.inv()
            }
            }
        }
        reader.endObject()
        // 0xfffffff9 has bits 1 and 2 cleared, so both devices and message were present. The !!
        // below can't fail, because a bit is cleared only after a non-null read.
        return if (mask == 0xfffffff9.toInt()) {
            NetworkDeviceStatisticsResponse(
                    code = code ?: throw Util.missingProperty("code", "code", reader),
                    deviceList = deviceList!!,
                    message = message!!
            )
        } else {
            // Some defaulted properties were absent: use the synthetic defaults constructor
            val localConstructor = constructorRef ?: NetworkDeviceStatisticsResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Example: {"code":0,"devices":[]} leaves mask at 0xfffffffd with bit 2 set, so
            // message is passed as null and the constructor substitutes its empty-string default.
            localConstructor.newInstance(
                    code ?: throw Util.missingProperty("code", "code", reader),
                    deviceList,
                    message,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NetworkDeviceStatisticsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("devices")
        deviceListAdapter.toJson(writer, value.deviceList)
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
