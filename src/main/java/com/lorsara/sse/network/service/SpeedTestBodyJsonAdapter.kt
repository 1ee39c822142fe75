/*
 * Maps SpeedTestBody to and from a JSON object with a single method key. fromJson clears bit 0 of
 * mask0 when method is read. A read method goes to the constructor directly, while a missing one
 * sends the mask to a cached reflective constructor that uses the default.
 */
package com.lorsara.sse.network.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpeedTestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SpeedTestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("method")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "method"
    )

    /**
     * Looked up once, on the first fromJson call without method.
     */
    @Volatile
    private var constructorRef: Constructor<SpeedTestBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SpeedTestBody)"

    override fun fromJson(reader: JsonReader): SpeedTestBody {
        var method: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for method throws a JsonDataException instead of using the
                    // default.
                    method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method",
                            reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark defaulted properties missing from the JSON.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            // 0xFFFFFFFE means bit 0 was cleared, so method holds a read value.
            @Suppress("UNCHECKED_CAST") SpeedTestBody(
                method = method as String
            )
        } else {
            // For {} mask0 stays -1, so the null method is ignored and "speedtest_serverlist" is
            // used.
            val localConstructor: Constructor<SpeedTestBody> = this.constructorRef ?:
                SpeedTestBody::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            localConstructor.newInstance(
                method,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SpeedTestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // method is always written, so a default instance yields
        // {"method":"speedtest_serverlist"}.
        writer.beginObject()
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.endObject()
    }
}
