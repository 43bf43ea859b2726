/*
 * Reads and writes SearchGroupCountResponse as an object with a single nullable "rooms" value,
 * handing its contents to the SearchRoomsData adapter from Moshi.
 */
package ai.ralnerel.eachchat.android.base.search.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchGroupCountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchGroupCountResponse>()
{

    private val options = JsonReader.Options.of("rooms")

    private val nullableSearchRoomsDataAdapter: JsonAdapter<SearchRoomsData> = moshi.adapter(SearchRoomsData::class.java, emptySet<Annotation>(), "rooms")

    override fun toString() = "GeneratedJsonAdapter(${"SearchGroupCountResponse"})"

    /**
     * No key is required: a missing "rooms" leaves rooms null, unknown keys are skipped, and a
     * repeated "rooms" keeps its last value, so the plain constructor is enough.
     */
    override fun fromJson(reader: JsonReader): SearchGroupCountResponse {
        var rooms: SearchRoomsData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> rooms = nullableSearchRoomsDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SearchGroupCountResponse(
                rooms = rooms
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchGroupCountResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when rooms is null.
        writer.name("rooms")
        nullableSearchRoomsDataAdapter.toJson(writer, value.rooms)
        writer.endObject()
    }
}
