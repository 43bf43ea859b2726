/*
 * Maps SearchGroupMessageResponse to and from a JSON object with "room_id", "origin_server_ts",
 * "body" and "event", none of them required. fromJson starts every value as null and fills only
 * the keys it finds. toJson writes all four keys in that order, whatever their values.
 */
package ai.ralnerel.eachchat.android.base.search.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.matrix.android.sdk.api.session.events.model.Event

class SearchGroupMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchGroupMessageResponse>()
{

    /**
     * Indexes 0 to 3 drive the when branches in fromJson, so reordering these names means
     * reordering those branches.
     */
    private val options = JsonReader.Options.of("room_id", "origin_server_ts", "body", "event")

    /**
     * Shared by room_id and body, which are both nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "roomId")

    /**
     * javaObjectType asks for the boxed java.lang.Long, which matches the nullable Long? property.
     */
    private val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet<Annotation>(), "origin_server_ts")

    private val nullableEventAdapter: JsonAdapter<Event> = moshi.adapter(Event::class.java, emptySet<Annotation>(), "event")

    override fun toString() = "GeneratedJsonAdapter(${"SearchGroupMessageResponse"})"

    override fun fromJson(reader: JsonReader): SearchGroupMessageResponse {
        var roomId: String? = null
        var origin_server_ts: Long? = null
        var body: String? = null
        var event: Event? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a key seen twice keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> roomId = nullableStringAdapter.fromJson(reader)
                1 -> origin_server_ts = nullableLongAdapter.fromJson(reader)
                2 -> body = nullableStringAdapter.fromJson(reader)
                3 -> event = nullableEventAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // With no required fields or defaults, the normal constructor receives whatever was read,
        // including nulls for absent keys.
        return SearchGroupMessageResponse(
                roomId = roomId,
                origin_server_ts = origin_server_ts,
                body = body,
                event = event
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchGroupMessageResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("room_id")
        nullableStringAdapter.toJson(writer, value.roomId)
        writer.name("origin_server_ts")
        nullableLongAdapter.toJson(writer, value.origin_server_ts)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)
        writer.name("event")
        nullableEventAdapter.toJson(writer, value.event)
        writer.endObject()
    }
}
