/*
 * Converts SsidConfig to and from JSON, using one String adapter for both names, one Long adapter
 * for tx, rx and both convert fields, and a list adapter for clients. fromJson clears a mask bit
 * for each defaulted key it reads. It uses the direct constructor when all four defaulted keys
 * were present, and the cached reflective defaults constructor otherwise. ssidName, tx and rx have
 * no default and must appear. toJson writes all seven keys, including the derived convert fields.
 */
package com.lorsara.sse.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SsidConfigJsonAdapter(moshi: Moshi) : JsonAdapter<SsidConfig>() {
  /**
   * Positions 0 to 6 here are the branch numbers in fromJson; the two convert keys are read from
   * JSON like any other field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ssidProfileId", "ssidName", "tx",
      "rx", "clients", "convertToTxBites", "convertToRxBites")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ssidProfileId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "tx")

  private val clientsAdapter: JsonAdapter<List<Client>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Client::class.java), emptySet(),
      "clients")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SsidConfig").append(')') }

  public override fun fromJson(reader: JsonReader): SsidConfig {
    var ssidProfileId: String? = null
    var ssidName: String? = null
    var tx: Long? = null
    var rx: Long? = null
    var clients: List<Client>? = null
    // These start as primitive 0L placeholders instead of null. When the key is absent its mask
    // bit stays set, and the value passed is replaced by the tx * 8 / 3600 or rx * 8 / 3600
    // default.
    var convertToTxBites: Long = 0L
    var convertToRxBites: Long = 0L
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ssidProfileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssidProfileId",
              "ssidProfileId", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // ssidName, tx and rx clear no bit because they have no default, so bits 1 to 3 stay set.
        1 -> ssidName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssidName",
            "ssidName", reader)
        2 -> tx = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tx", "tx", reader)
        3 -> rx = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rx", "rx", reader)
        4 -> {
          clients = clientsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clients",
              "clients", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        // A value given in JSON is kept as is, even when it does not equal tx * 8 / 3600.
        5 -> {
          convertToTxBites = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("convertToTxBites", "convertToTxBites", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          convertToRxBites = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("convertToRxBites", "convertToRxBites", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff8e has bits 0, 4, 5 and 6 cleared, meaning ssidProfileId, clients and both convert
    // keys appeared. Example: ssidName, tx 7200 and rx 3600 alone keep the mask at -1. The
    // reflective path then gives an empty profile id, no clients, convertToTxBites 16 and
    // convertToRxBites 8.
    return if (mask0 == 0xffffff8e.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SsidConfig(
          ssidProfileId = ssidProfileId!!,
          ssidName = ssidName ?: throw Util.unexpectedNull("ssidName", "ssidName", reader),
          tx = tx ?: throw Util.unexpectedNull("tx", "tx", reader),
          rx = rx ?: throw Util.unexpectedNull("rx", "rx", reader),
          clients = clients!!,
          convertToTxBites = convertToTxBites,
          convertToRxBites = convertToRxBites
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SsidConfig> = this.constructorRef ?:
          SsidConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, List::class.java,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          ssidProfileId,
          ssidName ?: throw Util.unexpectedNull("ssidName", "ssidName", reader),
          tx ?: throw Util.unexpectedNull("tx", "tx", reader),
          rx ?: throw Util.unexpectedNull("rx", "rx", reader),
          clients,
          convertToTxBites,
          convertToRxBites,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SsidConfig?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ssidProfileId")
    stringAdapter.toJson(writer, value_.ssidProfileId)
    writer.name("ssidName")
    stringAdapter.toJson(writer, value_.ssidName)
    writer.name("tx")
    longAdapter.toJson(writer, value_.tx)
    writer.name("rx")
    longAdapter.toJson(writer, value_.rx)
    writer.name("clients")
    clientsAdapter.toJson(writer, value_.clients)
    writer.name("convertToTxBites")
    // Because the derived values are written out, a round trip reads them back as given instead of
    // recomputing them from tx and rx.
    longAdapter.toJson(writer, value_.convertToTxBites)
    writer.name("convertToRxBites")
    longAdapter.toJson(writer, value_.convertToRxBites)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<SsidConfig>? = null
}
