/*
 * Reads and writes AllChannelUtilizationResponse as a JSON object with the keys code, devices and
 * message. Each value goes to a child adapter that Moshi supplies at construction. fromJson
 * records which keys arrived in a bit mask. When every defaulted field is present it calls the
 * plain constructor; otherwise a reflective constructor fills the absent fields with their Kotlin
 * defaults. toJson writes all three keys every time.
 */
package com.lorsara.sse.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AllChannelUtilizationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AllChannelUtilizationResponse>() {
  /**
   * The order of the keys fixes the indices selectName returns: 0 is code, 1 is devices, 2 is
   * message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "devices", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "code")

  private val listAdapter: JsonAdapter<List<AllChannelUtilizationResult>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AllChannelUtilizationResult::class.java), emptySet(),
      "deviceList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Holds the default-filling constructor, looked up on the first object that lacks devices or
   * message and reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<AllChannelUtilizationResponse>? = null

  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("AllChannelUtilizationResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): AllChannelUtilizationResponse {
    var code: Int? = null
    var deviceList: List<AllChannelUtilizationResult>? = null
    var message: String? = null
    // Starts with all bits set. Bit 1 (devices) and bit 2 (message) are cleared when those keys
    // are read, and a bit still set tells the constructor to use that field's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> {
          deviceList = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceList", "devices", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 means bits 1 and 2 are both cleared, so both values were read. A reply with only
    // code and devices leaves the mask at 0xfffffffd and takes the other branch.
    if (mask0 == 0xfffffff9.toInt()) {
      return AllChannelUtilizationResponse(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        deviceList = deviceList as List<AllChannelUtilizationResult>,
        message = message as String,
      )
    } else {
      val localConstructorRef = constructorRef
      val constructorToUse = localConstructorRef ?:
          (AllChannelUtilizationResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
          constructorRef = it }
      // Passing mask0 with a null marker selects Kotlin's default-arguments constructor. code has
      // no default, so a missing code still throws.
      return constructorToUse.newInstance(code ?: throw Util.missingProperty("code", "code", reader), deviceList, message,
          mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: AllChannelUtilizationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("devices")
    listAdapter.toJson(writer, value.deviceList)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
