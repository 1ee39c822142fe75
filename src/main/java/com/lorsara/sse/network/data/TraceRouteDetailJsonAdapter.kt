/*
 * Converts TraceRouteDetail to and from a JSON object with domain, ip and latency keys. fromJson
 * matches keys through options, reads values with the two child adapters, and records in mask0
 * whether latency was read. That mask then picks either the plain constructor or a cached
 * reflective one that fills in defaults. toJson writes all three keys in a fixed order.
 */
package com.lorsara.sse.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TraceRouteDetailJsonAdapter(moshi: Moshi) : JsonAdapter<TraceRouteDetail>() {
    /**
     * Key order fixes the indexes selectName returns: 0 domain, 1 ip, 2 latency.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("domain", "ip", "latency")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "domain"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "latency"
        )

    /**
     * Set by the first fromJson call that lacks latency and reused afterwards; volatile so a
     * stored value is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<TraceRouteDetail>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TraceRouteDetail)"

    override fun fromJson(reader: JsonReader): TraceRouteDetail {
        var domain: String? = null
        var ip: String? = null
        var latency: List<String>? = null
        // All bits start set; only reading latency clears one (bit 2), so domain and ip never
        // change the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // domain and ip stay null when absent or when their JSON value is null.
                0 -> domain = stringAdapter.fromJson(reader) 
                1 -> ip = stringAdapter.fromJson(reader) 
                2 -> {
                    // A JSON null for latency throws a JsonDataException naming the property and
                    // reader path instead of storing null.
                    latency = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "latency", "latency", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // selectName leaves an unknown name unread, so both name and value are
                    // skipped; unknown keys are ignored, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark defaulted properties missing from the JSON.
        return if (mask0 == 0xFFFFFFFB.toInt()) {
            // 0xFFFFFFFB is -1 with only bit 2 cleared, so this path runs exactly when latency was
            // read.
            @Suppress("UNCHECKED_CAST")
            TraceRouteDetail(
                domain = domain,
                ip = ip,
                latency = latency as List<String>
            )
        } else {
            // Example: {"domain":"a"} leaves mask0 at -1, so bit 2 is still set and the
            // default-arguments constructor gets a null latency plus the mask, which makes it use
            // latency's default.
            val localConstructor: Constructor<TraceRouteDetail> = this.constructorRef ?:
            TraceRouteDetail::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Arguments follow the looked-up signature: the three properties, the Int mask, then
            // null for the marker.
            localConstructor.newInstance(
                domain,
                ip,
                latency,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TraceRouteDetail?) {
        // Null values are rejected; callers needing nullable output wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("domain")
        stringAdapter.toJson(writer, value_.domain)
        writer.name("ip")
        stringAdapter.toJson(writer, value_.ip)
        writer.name("latency")
        listOfStringAdapter.toJson(writer, value_.latency)
        writer.endObject()
    }
}
