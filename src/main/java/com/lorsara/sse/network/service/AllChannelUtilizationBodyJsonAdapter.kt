/*
 * Maps AllChannelUtilizationBody to and from a JSON object with method, params and timeout keys.
 * fromJson reads each known key through its child adapter, with the nested params object going
 * through the params adapter, and clears one mask0 bit per key read. When all three bits are
 * cleared it calls the constructor directly. Otherwise a cached reflective constructor fills the
 * missing properties with their declared defaults.
 */
package com.lorsara.sse.network.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AllChannelUtilizationBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AllChannelUtilizationBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("method", "params", "timeout")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "method"
    )

    private val paramsAdapter: JsonAdapter<AllChannelUtilizationParams> =
        moshi.adapter(
            AllChannelUtilizationParams::class.java,
            emptySet(),
            "params"
        )

    /**
     * Integer.TYPE asks Moshi for the primitive int adapter, which does not accept JSON null.
     */
    private val timeoutAdapter: JsonAdapter<Int> = moshi.adapter(
        Integer.TYPE,
        emptySet(),
        "timeout"
    )

    /**
     * Set by the first fromJson call that lacks a key, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<AllChannelUtilizationBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AllChannelUtilizationBody)"

    override fun fromJson(reader: JsonReader): AllChannelUtilizationBody {
        var method: String? = null
        var params: AllChannelUtilizationParams? = null
        // 0 is only a placeholder; when timeout is absent, its mask bit makes the constructor
        // ignore it.
        var timeout: Int? = 0
        // Bits 0, 1 and 2 stand for method, params and timeout; a cleared bit means that key was
        // read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the three keys throws a JsonDataException naming the
                    // property and path instead of falling back to the default.
                    method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method",
                            reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params",
                            reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    timeout = timeoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeout", "timeout",
                            reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unmatched keys are skipped, name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark defaulted properties missing from the JSON.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            // 0xFFFFFFF8 is -1 with bits 0 to 2 cleared, so every key was present and each cast
            // holds a read value.
            @Suppress("UNCHECKED_CAST") AllChannelUtilizationBody(
                method = method as String,
                params = params as AllChannelUtilizationParams,
                timeout = timeout as Int
            )
        } else {
            // Example: {"method":"m"} gives mask0 0xFFFFFFFE; bits 1 and 2 stay set, so the
            // constructor uses the default params and timeout 90 and ignores the null and 0 passed
            // in.
            val localConstructor: Constructor<AllChannelUtilizationBody> = this.constructorRef ?:
                AllChannelUtilizationBody::class.java.getDeclaredConstructor(String::class.java,
                    AllChannelUtilizationParams::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                method,
                params,
                timeout,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AllChannelUtilizationBody?) {
        // Null values are rejected; wrap with nullSafe() for nullable output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, defaults included, so a default instance yields method, params
        // with band "all", and timeout 90.
        writer.beginObject()
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("params")
        paramsAdapter.toJson(writer, value_.params)
        writer.name("timeout")
        timeoutAdapter.toJson(writer, value_.timeout)
        writer.endObject()
    }
}
