/*
 * Reads and writes SpeedTestServer as a JSON object whose keys are Name, Sponsor, Country and URL.
 * fromJson records in a bit mask which keys appeared. It then builds the object directly when all
 * four were present, and otherwise through the reflective defaults constructor, whose lookup is
 * cached in constructorRef. toJson writes all four fields in a fixed order.
 */
package com.lorsara.sse.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SpeedTestServerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpeedTestServer>() {
  /**
   * selectName returns a position in this list, so this order must match the branch numbers 0 to 3
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Name", "Sponsor", "Country",
      "URL")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SpeedTestServer").append(')') }

  public override fun fromJson(reader: JsonReader): SpeedTestServer {
    var url: String? = null
    var name: String? = null
    var sponsor: String? = null
    var country: String? = null
    reader.beginObject()
    // Every bit starts set, and each key found clears its own bit: Name bit 0, Sponsor bit 1,
    // Country bit 2, URL bit 3. A repeated key overwrites the earlier value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          sponsor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sponsor", "Sponsor",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
              "Country", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "URL", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffff0 only when all four bits are cleared. Example: JSON with just Name
    // and URL leaves 0xfffffff6, so the else branch runs and Sponsor and Country take their
    // empty-string defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SpeedTestServer(
          name = name!!,
          sponsor = sponsor!!,
          country = country!!,
          url = url!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SpeedTestServer> = this.constructorRef ?:
          SpeedTestServer::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          name,
          sponsor,
          country,
          url,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SpeedTestServer?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("Sponsor")
    stringAdapter.toJson(writer, value_.sponsor)

    writer.name("Country")
    stringAdapter.toJson(writer, value_.country)

    writer.name("URL")
    stringAdapter.toJson(writer, value_.url)

    writer.endObject()
  }

  /**
   * Filled on first use; concurrent first calls may each look the constructor up, and the last
   * value stored remains.
   */
  @Volatile
  private var constructorRef: Constructor<SpeedTestServer>? = null
}
