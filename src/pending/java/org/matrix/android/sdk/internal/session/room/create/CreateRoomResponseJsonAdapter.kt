/*
 * Reads and writes CreateRoomResponse as a JSON object with a single required "room_id" string.
 * fromJson walks every name, keeps the last room_id, skips the others, and throws if room_id is
 * null or missing. toJson throws on a null value and otherwise writes room_id alone.
 */
package org.matrix.android.sdk.internal.session.room.create

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateRoomResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateRoomResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("room_id")
    /**
     * Obtained once per adapter instance and reused for both reading and writing the id.
     */
    private val roomIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "roomId")

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("CreateRoomResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CreateRoomResponse {
        var roomId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null room_id fails here rather than later at construction.
                0 -> roomId = roomIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId", "room_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CreateRoomResponse(
                roomId ?: throw Util.missingProperty("roomId", "room_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateRoomResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("room_id")
        roomIdAdapter.toJson(writer, value.roomId)
        writer.endObject()
    }
}
