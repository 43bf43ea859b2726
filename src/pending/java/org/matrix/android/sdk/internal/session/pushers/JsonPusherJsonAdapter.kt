/*
 * Converts JsonPusher to and from JSON using the snake_case keys listed in options. fromJson fills
 * one local per key and requires pushkey and app_id. It tracks in mask0 which of the six defaulted
 * properties were present, then calls a cached reflective constructor that applies the defaults
 * for the missing ones. kind has no default and is read through an adapter requested with the
 * SerializeNulls qualifier, so an absent kind yields null. toJson writes all nine keys in
 * declaration order and hands each value to the adapter held for its type.
 */
package org.matrix.android.sdk.internal.session.pushers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.matrix.android.sdk.internal.di.SerializeNulls

internal class JsonPusherJsonAdapter(moshi: Moshi) : JsonAdapter<JsonPusher>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pushkey", "kind", "app_id",
      "app_display_name", "device_display_name", "profile_tag", "lang", "data", "append")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pushKey")

  /**
   * Types.getFieldJsonQualifierAnnotations reads the annotation on this field back by field name,
   * so Moshi returns whatever adapter is registered for that qualifier. The string must keep
   * matching the field's name.
   */
  @field:SerializeNulls
  private val nullableStringAtSerializeNullsAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, Types.getFieldJsonQualifierAnnotations(javaClass,
      "nullableStringAtSerializeNullsAdapter"), "kind")

  private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "appDisplayName")

  private val dataAdapter: JsonAdapter<JsonPusherData?> = moshi.adapter(JsonPusherData::class.java,
      emptySet(), "data")

  private val appendAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "append")

  @Volatile
  private var constructorRef: Constructor<JsonPusher>? = null

  override fun fromJson(reader: JsonReader): JsonPusher {
    var pushKey: String? = null
    var kind: String? = null
    var appId: String? = null
    var appDisplayName: String? = null
    var deviceDisplayName: String? = null
    var profileTag: String? = null
    var lang: String? = null
    var data: JsonPusherData? = null
    var append: Boolean? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A pushkey that is present but null fails here with unexpectedNull, while an absent one
        // fails later with missingProperty. Neither case clears a mask bit, because the property
        // has no default.
        0 -> pushKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushKey",
            "pushkey", reader)
        1 -> kind = nullableStringAtSerializeNullsAdapter.fromJson(reader)
        2 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "app_id",
            reader)
        3 -> {
          appDisplayName = optionalStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          deviceDisplayName = optionalStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          profileTag = optionalStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          lang = optionalStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          data = dataAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        // Clearing this bit replaces the default false with whatever appendAdapter returned. An
        // explicit JSON null therefore yields append = null, not false.
        8 -> {
          append = appendAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter list mirrors the nine properties plus the int mask and the marker. Its order
    // must match JsonPusher's constructor, or getDeclaredConstructor throws.
    val localConstructor: Constructor<JsonPusher> = this.constructorRef ?:
        JsonPusher::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, JsonPusherData::class.java, Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: {"pushkey":"k","app_id":"a"} leaves every defaulted bit set, so appDisplayName
    // through data become null and append becomes false, while kind is passed as null.
    return localConstructor.newInstance(
        pushKey ?: throw Util.missingProperty("pushKey", "pushkey", reader),
        kind,
        appId ?: throw Util.missingProperty("appId", "app_id", reader),
        appDisplayName,
        deviceDisplayName,
        profileTag,
        lang,
        data,
        append,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonPusher?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pushkey")
    stringAdapter.toJson(writer, value_.pushKey)
    writer.name("kind")
    nullableStringAtSerializeNullsAdapter.toJson(writer, value_.kind)
    writer.name("app_id")
    stringAdapter.toJson(writer, value_.appId)
    writer.name("app_display_name")
    optionalStringAdapter.toJson(writer, value_.appDisplayName)
    writer.name("device_display_name")
    optionalStringAdapter.toJson(writer, value_.deviceDisplayName)
    writer.name("profile_tag")
    optionalStringAdapter.toJson(writer, value_.profileTag)
    writer.name("lang")
    optionalStringAdapter.toJson(writer, value_.lang)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("append")
    appendAdapter.toJson(writer, value_.append)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity 32 is the exact length of the resulting text: 21 + 10 + 1.
    return buildString(32) {
      append("GeneratedJsonAdapter(")
      append("JsonPusher")
      append(')')
    }
  }
}
