/*
 * Maps NetworkSsidStaticsBody to and from a JSON object with method and params keys, reusing the
 * params adapter for the nested object. fromJson clears bit 0 of mask0 for method and bit 1 for
 * params. If both were read the constructor is called directly. Otherwise a cached reflective
 * constructor receives the mask and supplies defaults for whatever is missing.
 */
package com.lorsara.sse.network.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkSsidStaticsBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkSsidStaticsBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("method", "params")
    /**
     * Declared nullable, but fromJson turns a null result into an error, so method never ends up
     * null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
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
     * Cached after the first lookup so later partial objects skip the reflective search.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkSsidStaticsBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(NetworkSsidStaticsBody)"

    override fun fromJson(reader: JsonReader): NetworkSsidStaticsBody {
        var method: String? = null
        var params: AllChannelUtilizationParams? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for method throws a JsonDataException naming the property and
                    // path.
                    method = stringAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("method", "method", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params",
                            reader)
                    mask0 = mask0 and 0x00000002.inv()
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
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            // 0xFFFFFFFC is -1 with bits 0 and 1 cleared: both keys were read.
            @Suppress("UNCHECKED_CAST")
            NetworkSsidStaticsBody(
                method = method as String,
                params = params as AllChannelUtilizationParams
            )
        } else {
            // Example: {"params":{"band":"b"}} clears only bit 1, giving 0xFFFFFFFD; bit 0 stays
            // set, so the constructor ignores the null method and uses "ssid_traffic".
            val localConstructor: Constructor<NetworkSsidStaticsBody> = this.constructorRef ?:
            NetworkSsidStaticsBody::class.java.getDeclaredConstructor(String::class.java,
                AllChannelUtilizationParams::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                method,
                params,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NetworkSsidStaticsBody?) {
        // Null values are rejected; wrap with nullSafe() for nullable output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, with the params object nested through paramsAdapter.
        writer.beginObject()
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("params")
        paramsAdapter.toJson(writer, value_.params)
        writer.endObject()
    }
}
