/*
 * Reads and writes LocalEchoIdentifiers as a JSON object with "roomId" and "eventId" string keys
 * using Moshi. One string adapter serves both fields. fromJson collects each value by its options
 * index, skips unknown keys, and builds the result after endObject, while toJson writes both keys
 * in a fixed order.
 */
package org.matrix.android.sdk.internal.session.room.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocalEchoIdentifiersJsonAdapter(moshi: Moshi) : JsonAdapter<LocalEchoIdentifiers>() {
    /**
     * The order matters, because index 0 maps to roomId and index 1 to eventId in the when in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roomId", "eventId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "roomId")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LocalEchoIdentifiers").append(')') }

    override fun fromJson(reader: JsonReader): LocalEchoIdentifiers {
        var roomId: String? = null
        var eventId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull here, while an absent key is caught
                // later by missingProperty.
                0 -> roomId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("roomId", "roomId", reader)
                1 -> eventId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("eventId", "eventId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocalEchoIdentifiers(
                roomId = roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
                eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalEchoIdentifiers?) {
        // A null value is rejected here, so wrap the adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roomId")
        stringAdapter.toJson(writer, value.roomId)
        writer.name("eventId")
        stringAdapter.toJson(writer, value.eventId)
        writer.endObject()
    }
}
