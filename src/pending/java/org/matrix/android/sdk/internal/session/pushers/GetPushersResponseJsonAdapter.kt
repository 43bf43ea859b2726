/*
 * Converts GetPushersResponse to and from a JSON object whose single key, pushers, holds a list of
 * JsonPusher values. The list is read and written by the adapter Moshi supplies for
 * List<JsonPusher>, and that adapter handles each element. fromJson records whether pushers
 * appeared and passes that mask to a constructor that is looked up once and cached. A missing key
 * therefore falls back to the class's default.
 */
package org.matrix.android.sdk.internal.session.pushers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GetPushersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetPushersResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pushers")

  private val pushersAdapter: JsonAdapter<List<JsonPusher>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, JsonPusher::class.java),
      emptySet(), "pushers")

  @Volatile
  private var constructorRef: Constructor<GetPushersResponse>? = null

  override fun fromJson(reader: JsonReader): GetPushersResponse {
    var pushers: List<JsonPusher>? = null
    // Stays -1 when pushers is absent, so the constructor applies the default. Reading the key
    // clears the bit whatever value comes back, so a null result replaces the default with null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pushers = pushersAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<GetPushersResponse> = this.constructorRef ?:
        GetPushersResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(pushers, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: GetPushersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pushers")
    pushersAdapter.toJson(writer, value_.pushers)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity 40 is the exact length of the resulting text: 21 + 18 + 1.
    return buildString(40) {
      append("GeneratedJsonAdapter(")
      append("GetPushersResponse")
      append(')')
    }
  }
}
