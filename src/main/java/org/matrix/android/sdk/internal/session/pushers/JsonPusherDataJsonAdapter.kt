/*
 * Converts JsonPusherData to and from JSON objects with the keys url and format. fromJson reads
 * the keys in any order into locals and records in a bit mask which of them were present. It then
 * builds the object through a constructor found by reflection that takes that mask, so absent keys
 * fall back to the class defaults. toJson always writes both keys, in a fixed order.
 */
package org.matrix.android.sdk.internal.session.pushers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class JsonPusherDataJsonAdapter(moshi: Moshi) : JsonAdapter<JsonPusherData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "format")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<JsonPusherData>? = null

  override fun fromJson(reader: JsonReader): JsonPusherData {
    var url: String? = null
    var format: String? = null
    // Starts with all bits set, which means every defaulted parameter takes its default; reading a
    // key clears that key's bit. For {"url":"a"} only url's bit is cleared, so format keeps its
    // default null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          format = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown keys are dropped together with their values; a repeated known key just
          // overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<JsonPusherData> = this.constructorRef ?:
        JsonPusherData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(url, format, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: JsonPusherData?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("format")
    stringAdapter.toJson(writer, value_.format)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity 36 is the exact length of the text built here: 21 + 14 + 1.
    return buildString(36) {
      append("GeneratedJsonAdapter(")
      append("JsonPusherData")
      append(')')
    }
  }
}
