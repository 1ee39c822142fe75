/*
 * Reads and writes AllChannelUtilizationResult as a JSON object with the keys code, device and
 * result, using int, string and list adapters from Moshi. In fromJson, code and device are
 * required and throw when they are missing or null. Only result may be absent; in that case a
 * cached reflective constructor supplies its empty-list default. toJson writes every key.
 */
package com.lorsara.sse.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AllChannelUtilizationResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AllChannelUtilizationResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "device", "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "device")

  private val listAdapter: JsonAdapter<List<ChannelUtilizationOverview>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChannelUtilizationOverview::class.java), emptySet(),
      "result")

  @Volatile
  private var constructorRef: Constructor<AllChannelUtilizationResult>? = null

  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("AllChannelUtilizationResult").append(')')
  }

  public override fun fromJson(reader: JsonReader): AllChannelUtilizationResult {
    var code: Int? = null
    var device: String? = null
    var result: List<ChannelUtilizationOverview>? = null
    // Only bit 2 (result) is ever cleared; code and device need no bit because they have no
    // defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws here rather than falling back to a default, and the same
        // holds for every key in this loop.
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> device = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device", reader)
        2 -> {
          result = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffb only after result was read. When result is absent the mask stays
    // at -1 and the default path runs.
    if (mask0 == 0xfffffffb.toInt()) {
      return AllChannelUtilizationResult(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        device = device ?: throw Util.missingProperty("device", "device", reader),
        result = result as List<ChannelUtilizationOverview>,
      )
    } else {
      val localConstructorRef = constructorRef
      val constructorToUse = localConstructorRef ?:
          (AllChannelUtilizationResult::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
          constructorRef = it }
      // Because bit 2 is still set in mask0, the constructor substitutes emptyList() for the null
      // result. code and device are checked before the call.
      return constructorToUse.newInstance(code ?: throw Util.missingProperty("code", "code", reader),
          device ?: throw Util.missingProperty("device", "device", reader), result, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: AllChannelUtilizationResult?) {
    // Nullable values must go through nullSafe(); a null here throws.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("device")
    stringAdapter.toJson(writer, value.device)
    writer.name("result")
    listAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
