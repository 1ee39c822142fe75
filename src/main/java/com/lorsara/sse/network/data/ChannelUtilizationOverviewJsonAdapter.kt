/*
 * Converts ChannelUtilizationOverview to and from a JSON object with the keys band, ht_mode and
 * all_chan_list, where every field has a default. One string adapter serves both band and ht_mode,
 * and a list adapter handles the nested ChannelUtilization entries. fromJson clears one mask bit
 * for each key it reads. It uses the direct constructor only when all three keys arrived;
 * otherwise a cached reflective constructor fills in the rest.
 */
package com.lorsara.sse.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ChannelUtilizationOverviewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChannelUtilizationOverview>() {
  private val options: JsonReader.Options = JsonReader.Options.of("band", "ht_mode", "all_chan_list")

  /**
   * Shared by band and ht_mode, since both are plain strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "band")

  private val listAdapter: JsonAdapter<List<ChannelUtilization>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChannelUtilization::class.java), emptySet(),
      "channelUtilizationList")

  @Volatile
  private var constructorRef: Constructor<ChannelUtilizationOverview>? = null

  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("ChannelUtilizationOverview").append(')')
  }

  public override fun fromJson(reader: JsonReader): ChannelUtilizationOverview {
    var band: String? = null
    var htMode: String? = null
    var channelUtilizationList: List<ChannelUtilization>? = null
    // Bits 0, 1 and 2 stand for band, ht_mode and all_chan_list. A bit still set when parsing ends
    // means that field takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          band =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("band", "band", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          htMode =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("htMode", "ht_mode", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          channelUtilizationList =
              listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelUtilizationList", "all_chan_list", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has the three low bits cleared, so all fields were read. JSON with only band
    // gives 0xfffffffe, and htMode and the list then come from their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      return ChannelUtilizationOverview(
        band = band as String,
        htMode = htMode as String,
        channelUtilizationList = channelUtilizationList as List<ChannelUtilization>,
      )
    } else {
      val localConstructorRef = constructorRef
      val constructorToUse = localConstructorRef ?:
          (ChannelUtilizationOverview::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
          constructorRef = it }
      // Unread fields are passed as null and replaced by "" or emptyList() because their mask bits
      // are still set.
      return constructorToUse.newInstance(band, htMode, channelUtilizationList, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: ChannelUtilizationOverview?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("band")
    stringAdapter.toJson(writer, value.band)
    writer.name("ht_mode")
    stringAdapter.toJson(writer, value.htMode)
    writer.name("all_chan_list")
    listAdapter.toJson(writer, value.channelUtilizationList)
    writer.endObject()
  }
}
