/*
 * Converts RelationsResponse to and from JSON with Moshi. Reading walks the object once, sends
 * each known key to a child adapter and skips unknown keys. It then builds the response and
 * requires that chunk was present and non-null. Writing always emits all four keys in a fixed
 * order.
 */
package org.matrix.android.sdk.internal.session.room.relation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.matrix.android.sdk.api.session.events.model.Event

internal class RelationsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RelationsResponse>() {
    /**
     * selectName returns the index of a matched name in this list, so the order here fixes the
     * numbers 0 to 3 in fromJson; -1 means an unmatched key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "chunk", "original_event", "next_batch", "prev_batch")

    private val listEventAdapter: JsonAdapter<List<Event>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, Event::class.java), emptySet(), "chunks")

    private val eventAdapter: JsonAdapter<Event> = moshi.adapter(Event::class.java, emptySet(), "originalEvent")

    /**
     * Shared by next_batch and prev_batch.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nextBatch")

    override fun fromJson(reader: JsonReader): RelationsResponse {
        var chunks: List<Event>? = null
        var originalEvent: Event? = null
        var nextBatch: String? = null
        var prevBatch: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for chunk fails here; a chunk key that never appears
                    // fails later, when the response is built.
                    chunks = listEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chunks", "chunk", reader)
                }
                // original_event, next_batch and prev_batch are optional: an absent key leaves its
                // local null.
                1 -> originalEvent = eventAdapter.fromJson(reader)
                2 -> nextBatch = stringAdapter.fromJson(reader)
                3 -> prevBatch = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read wins, because each case overwrites its
        // local.
        return RelationsResponse(
                chunks = chunks ?: throw Util.missingProperty("chunks", "chunk", reader),
                originalEvent = originalEvent,
                nextBatch = nextBatch,
                prevBatch = prevBatch)
    }

    override fun toJson(writer: JsonWriter, value: RelationsResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chunk")
        listEventAdapter.toJson(writer, value.chunks)
        writer.name("original_event")
        eventAdapter.toJson(writer, value.originalEvent)
        writer.name("next_batch")
        stringAdapter.toJson(writer, value.nextBatch)
        writer.name("prev_batch")
        stringAdapter.toJson(writer, value.prevBatch)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"RelationsResponse"})"
}
