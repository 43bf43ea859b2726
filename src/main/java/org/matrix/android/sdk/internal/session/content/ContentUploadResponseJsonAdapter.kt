/*
 * Reads and writes ContentUploadResponse as a JSON object with a single content_uri key. Reading
 * scans the object once and skips every other key before building the response. Writing rejects a
 * null value and emits only that key.
 */
package org.matrix.android.sdk.internal.session.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentUploadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContentUploadResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content_uri")

  private val contentUriAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "contentUri")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ContentUploadResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ContentUploadResponse {
    var contentUri: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for content_uri and -1 for any other key; a repeated content_uri
      // overwrites the earlier value.
      when (reader.selectName(options)) {
          0 -> contentUri = contentUriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentUri",
              "content_uri", reader)
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // A content_uri given as JSON null has already failed above with unexpectedNull, while an
    // absent key fails here with missingProperty.
    return ContentUploadResponse(
        contentUri = contentUri ?: throw Util.missingProperty("contentUri", "content_uri", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ContentUploadResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
      writer.name("content_uri")
      contentUriAdapter.toJson(writer, value.contentUri)
    writer.endObject()
  }
}
