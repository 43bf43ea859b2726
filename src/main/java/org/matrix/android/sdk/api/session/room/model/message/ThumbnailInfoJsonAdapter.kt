/*
 * Converts a ThumbnailInfo to and from a JSON object with the keys w, h, size and mimetype, using
 * Moshi adapters fetched once when the adapter is built. fromJson copies each known key into a
 * local and clears one bit of a mask for each defaulted field it finds. It then calls a cached
 * reflective constructor that uses the declared default for every bit left set. toJson always
 * writes the four keys in a fixed order.
 */
package org.matrix.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/* ktlint-disable */
// @formatter:off
class ThumbnailInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ThumbnailInfo>() {
  /**
   * The position of each name is the index that selectName returns, so this list and the cases in
   * fromJson must be kept in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("w",
      "h", "size", "mimetype")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "width")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "size")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mimeType")

  /**
   * Volatile so that a constructor found on one thread is seen by the others; threads that race
   * only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ThumbnailInfo>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ThumbnailInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): ThumbnailInfo {
    var width: Int? = 0
    var height: Int? = 0
    var size: Long? = 0L
    var mimeType: String? = null
    // Every bit starts set, and a set bit makes the Kotlin defaults constructor ignore the zero
    // placeholders above and use the declared default, so a key missing from the JSON gets its
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for w is an error that names both the property and the key; only
          // a missing key falls back to the default.
          width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "w", reader)
          mask0 = mask0 and 4294967294L.toInt()
        }
        1 -> {
          height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "h", reader)
          mask0 = mask0 and 4294967293L.toInt()
        }
        2 -> {
          size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
          mask0 = mask0 and 4294967291L.toInt()
        }
        3 -> {
          mimeType = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor = constructorRef ?:
        ThumbnailInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it }
    return localConstructor.newInstance(
        width,
        height,
        size,
        mimeType,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: ThumbnailInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("w")
    intAdapter.toJson(writer, value.width)
    writer.name("h")
    intAdapter.toJson(writer, value.height)
    writer.name("size")
    longAdapter.toJson(writer, value.size)
    writer.name("mimetype")
    nullableStringAdapter.toJson(writer, value.mimeType)
    writer.endObject()
  }
}
