/*
 * Converts SpeedTestRpcDeviceResult to and from a JSON object whose only recognised key is
 * ServersList. fromJson skips other keys, reads the list through a Moshi list adapter and clears
 * mask bit 0 when it does. If the key never appeared, a reflectively found defaults constructor,
 * cached in constructorRef, builds the object instead of the primary one.
 */
package com.lorsara.sse.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpeedTestRpcDeviceResultJsonAdapter(moshi: Moshi) : JsonAdapter<SpeedTestRpcDeviceResult>() {
    @Volatile
    private var constructorRef: Constructor<SpeedTestRpcDeviceResult>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
            "ServersList")

    private val listAdapter: JsonAdapter<List<SpeedTestServer>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, SpeedTestServer::class.java),
            emptySet(),
            "serverList")

    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("SpeedTestRpcDeviceResult").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SpeedTestRpcDeviceResult {
        var serverList: List<SpeedTestServer>? = null
        // Bit 0 stands for serverList, the sole constructor parameter.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    serverList = listAdapter.fromJson(reader)
                    if (serverList == null) {
                        // A JSON null for ServersList fails here instead of falling back to the
                        // empty default.
                        throw Util.unexpectedNull("serverList", "ServersList", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, so the list was read and is non-null.
        return if (mask == 0xfffffffe.toInt()) {
            SpeedTestRpcDeviceResult(
                    serverList = serverList!!
            )
        } else {
            // The list was absent: use the synthetic defaults constructor
            val localConstructor = constructorRef
                    ?: SpeedTestRpcDeviceResult::class.java.getDeclaredConstructor(
                            List::class.java,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // Example: {} leaves mask at -1, so serverList goes in as null with bit 0 set and the
            // constructor uses listOf() instead; Integer.TYPE above is the primitive int for the
            // mask.
            localConstructor.newInstance(
                    serverList,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SpeedTestRpcDeviceResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ServersList")
        listAdapter.toJson(writer, value.serverList)
        writer.endObject()
    }
}
