/*
 * Reads and writes ReplyToContent as a JSON object with the single key event_id. fromJson records
 * in a bitmask whether that key appeared, then passes the value and the mask to ReplyToContent's
 * default-argument constructor, which is looked up by reflection and cached. toJson writes the
 * field back under the same key.
 */
package org.matrix.android.sdk.api.session.room.model.relation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReplyToContentJsonAdapter(moshi: Moshi) : JsonAdapter<ReplyToContent>() {
    private val options = JsonReader.Options.of("event_id")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
      "eventId")

    @Volatile
    private var constructorRef: Constructor<ReplyToContent>? = null

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("ReplyToContent").append(')')
    }

    override fun fromJson(reader: JsonReader): ReplyToContent {
        @Suppress("LocalVariableName") var eventId: String? = null
        // Each set bit means the matching constructor parameter was missing from the JSON, so the
        // constructor substitutes its default value. Starting at -1 marks every parameter as
        // missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2, so even "event_id": null passes an explicit
                    // null rather than the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic constructor takes the field values, the mask and a marker argument. It is
        // looked up on the first parse and reused on later calls.
        val localConstructor: Constructor<ReplyToContent> = this.constructorRef ?:
        ReplyToContent::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(eventId, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ReplyToContent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_id")
        nullableStringAdapter.toJson(writer, value.eventId)
        writer.endObject()
    }
}
