/*
 * Maps AllChannelUtilizationParams to and from a JSON object with one band key. fromJson clears
 * bit 0 of mask0 when band is read. It then calls the constructor directly if band was read, or a
 * cached reflective constructor that applies the default if not.
 */
package com.lorsara.sse.network.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AllChannelUtilizationParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<AllChannelUtilizationParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("band")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "band"
    )

    /**
     * Looked up on the first fromJson call that lacks band, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<AllChannelUtilizationParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AllChannelUtilizationParams)"

    override fun fromJson(reader: JsonReader): AllChannelUtilizationParams {
        var band: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for band throws a JsonDataException rather than using "all".
                    band = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("band", "band", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Other keys are skipped, name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark defaulted properties missing from the JSON.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            // 0xFFFFFFFE means only bit 0 was cleared, so band was read.
            @Suppress("UNCHECKED_CAST")
            AllChannelUtilizationParams(
                band = band as String
            )
        } else {
            // For {} mask0 stays -1; the constructor gets a null band with bit 0 set and uses
            // "all".
            val localConstructor: Constructor<AllChannelUtilizationParams> = this.constructorRef ?:
                AllChannelUtilizationParams::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            localConstructor.newInstance(
                band,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AllChannelUtilizationParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // band is always written, so a default instance yields {"band":"all"}.
        writer.beginObject()
        writer.name("band")
        stringAdapter.toJson(writer, value_.band)
        writer.endObject()
    }
}
