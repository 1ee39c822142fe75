/*
 * Converts SpeedTestServerResponse to and from a JSON object with keys code, devices and message,
 * passing each value to an Int, a device-list or a String adapter. fromJson tracks in a bit mask
 * which defaulted keys appeared and uses it to pick the direct or the reflective defaults
 * constructor. code has no default and must be present.
 */
package com.lorsara.sse.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SpeedTestServerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpeedTestServerResponse>() {
  /**
   * The indices 0, 1 and 2 that selectName returns follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "devices", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "code")

  /**
   * Built for the parameterized type List<SpeedTestRpcDevice>, so each element goes through
   * whatever adapter this Moshi instance provides for SpeedTestRpcDevice.
   */
  private val deviceListAdapter: JsonAdapter<List<SpeedTestRpcDevice>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SpeedTestRpcDevice::class.java),
      emptySet(), "deviceList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SpeedTestServerResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SpeedTestServerResponse {
    var code: Int? = null
    var deviceList: List<SpeedTestRpcDevice>? = null
    var message: String? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // No mask bit is cleared here because code has no default, so bit 0 stays set and is
          // also set in the comparison value below.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        1 -> {
          deviceList = deviceListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceList",
              "devices", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 means devices and message both appeared. Example: {"code":0} keeps the mask at
    // -1, so the reflective path builds the object with an empty device list and an empty message.
    return if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SpeedTestServerResponse(
          code = code ?: throw Util.unexpectedNull("code", "code", reader),
          deviceList = deviceList!!,
          message = message!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SpeedTestServerResponse> = this.constructorRef ?:
          SpeedTestServerResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A missing code throws here, before the constructor is called, even though the other fields
      // could fall back to defaults.
      localConstructor.newInstance(
          code ?: throw Util.unexpectedNull("code", "code", reader),
          deviceList,
          message,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SpeedTestServerResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("devices")
    deviceListAdapter.toJson(writer, value_.deviceList)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<SpeedTestServerResponse>? = null
}
