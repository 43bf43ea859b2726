/*
 * Converts a VideoInfo to and from a JSON object with eight keys, including a nested
 * thumbnail_info object and an encrypted thumbnail_file. fromJson matches each key by index,
 * stores its value in a local and clears the mask bit for that parameter. It then passes all the
 * values and the mask to the Kotlin defaults constructor, which is looked up once by reflection
 * and cached in constructorRef. Parameters whose bit is still set receive their declared defaults.
 * toJson writes every key in the same order as the options list.
 */
package org.matrix.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.matrix.android.sdk.internal.crypto.model.rest.EncryptedFileInfo

/* ktlint-disable */
// @formatter:off
class VideoInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoInfo>() {
  /**
   * selectName returns the index of a name in this list, so reordering it means renumbering the
   * when cases below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mimetype",
      "w", "h", "size", "duration", "thumbnail_info", "thumbnail_url", "thumbnail_file")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mimeType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "width")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "size")

  private val nullableThumbnailInfoAdapter: JsonAdapter<ThumbnailInfo?> =
      moshi.adapter(ThumbnailInfo::class.java, emptySet(), "thumbnailInfo")

  private val nullableEncryptedFileInfoAdapter: JsonAdapter<EncryptedFileInfo?> =
      moshi.adapter(EncryptedFileInfo::class.java, emptySet(), "thumbnailFile")

  @Volatile
  private var constructorRef: Constructor<VideoInfo>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("VideoInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): VideoInfo {
    var mimeType: String? = null
    var width: Int? = 0
    var height: Int? = 0
    var size: Long? = 0L
    var duration: Int? = 0
    var thumbnailInfo: ThumbnailInfo? = null
    var thumbnailUrl: String? = null
    var thumbnailFile: EncryptedFileInfo? = null
    // Bits still set when reading ends tell the constructor to use the declared default for that
    // parameter. For example, JSON with only w and h leaves the size and duration bits set, so
    // both get their defaults and not the placeholder zeros.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mimeType = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "w", reader)
          mask0 = mask0 and 4294967293L.toInt()
        }
        2 -> {
          height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "h", reader)
          mask0 = mask0 and 4294967291L.toInt()
        }
        3 -> {
          size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
          mask0 = mask0 and 4294967287L.toInt()
        }
        4 -> {
          // duration follows the same rule as w, h and size: a key that is present with a null
          // value throws, and an absent key keeps its default.
          duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
              "duration", reader)
          mask0 = mask0 and 4294967279L.toInt()
        }
        5 -> {
          // Unlike the numeric fields, a JSON null is accepted here and still clears the bit. An
          // explicit null therefore replaces the default instead of being treated as absent.
          thumbnailInfo = nullableThumbnailInfoAdapter.fromJson(reader)
          mask0 = mask0 and 4294967263L.toInt()
        }
        6 -> {
          thumbnailUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4294967231L.toInt()
        }
        7 -> {
          thumbnailFile = nullableEncryptedFileInfoAdapter.fromJson(reader)
          mask0 = mask0 and 4294967167L.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter types are the declared order of VideoInfo followed by the mask int and the
    // default marker. newInstance below must pass its arguments in exactly that order, with null
    // in the marker slot.
    val localConstructor = constructorRef ?:
        VideoInfo::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, ThumbnailInfo::class.java, String::class.java,
        EncryptedFileInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
        mimeType,
        width,
        height,
        size,
        duration,
        thumbnailInfo,
        thumbnailUrl,
        thumbnailFile,
        mask0,
        null)
  }

  /**
   * A null value is rejected here. Callers that need to write null must use a nullSafe wrapper,
   * while null field values inside the object go to the nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value: VideoInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mimetype")
    nullableStringAdapter.toJson(writer, value.mimeType)
    writer.name("w")
    intAdapter.toJson(writer, value.width)
    writer.name("h")
    intAdapter.toJson(writer, value.height)
    writer.name("size")
    longAdapter.toJson(writer, value.size)
    writer.name("duration")
    intAdapter.toJson(writer, value.duration)
    writer.name("thumbnail_info")
    nullableThumbnailInfoAdapter.toJson(writer, value.thumbnailInfo)
    writer.name("thumbnail_url")
    nullableStringAdapter.toJson(writer, value.thumbnailUrl)
    writer.name("thumbnail_file")
    nullableEncryptedFileInfoAdapter.toJson(writer, value.thumbnailFile)
    writer.endObject()
  }
}
