/*
 * Reads and writes RoomMembersResponse JSON by hand, mapping the "chunk" field to roomMemberEvents
 * and handing the event list itself to an adapter obtained from Moshi. fromJson scans every name
 * in the object, keeps the last "chunk" value, skips unknown names and fails if "chunk" is null or
 * absent. toJson rejects a null value and otherwise writes only that one field.
 */
package org.matrix.android.sdk.internal.session.room.membership

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.matrix.android.sdk.api.session.events.model.Event

internal class RoomMembersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RoomMembersResponse>() {
    /**
     * selectName returns 0 for "chunk" and -1 for any other name, which the when in fromJson
     * relies on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chunk")
    private val roomMemberEventsAdapter: JsonAdapter<List<Event>> =
            moshi.adapter<List<Event>>(Types.newParameterizedType(List::class.java, Event::class.java), emptySet(), "roomMemberEvents")

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("RoomMembersResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RoomMembersResponse {
        var roomMemberEvents: List<Event>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for chunk throws instead of being stored; a repeated chunk
                // overwrites the earlier one.
                0 -> roomMemberEvents = roomMemberEventsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("roomMemberEvents", "chunk", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached only after endObject, so a missing chunk is reported once the whole object has
        // been consumed.
        return RoomMembersResponse(
                roomMemberEvents = roomMemberEvents ?: throw Util.missingProperty("roomMemberEvents", "chunk", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RoomMembersResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("chunk")
        roomMemberEventsAdapter.toJson(writer, value.roomMemberEvents)
        writer.endObject()
    }
}
