/*
 * Converts SearchRoomsData to and from JSON by matching its three keys to delegate adapters
 * fetched from Moshi once, at construction. Reading walks the object a single time, stores each
 * recognised field in a local and skips unknown keys, then builds the data class. Writing emits
 * the three keys in a fixed order.
 */
package ai.ralnerel.eachchat.android.base.search.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchRoomsDataJsonAdapter(moshi: Moshi) : JsonAdapter<SearchRoomsData>() {

    /**
     * Key order fixes the indices selectName returns: 0 for more, 1 for room_count, 2 for results,
     * and -1 for any other key.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("more", "room_count", "results")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "more")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "roomCount")

    private val nullableListOfGroupCountDataAdapter: JsonAdapter<List<GroupCountData>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    GroupCountData::class.java), emptySet(), "results")

    override fun fromJson(reader: JsonReader): SearchRoomsData {
        var more: Boolean? = null
        // Nullable so that an absent room_count can be told apart from a real zero once the loop
        // ends.
        var roomCount: Int? = null
        var results: List<GroupCountData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> more = this.nullableBooleanAdapter.fromJson(reader)
                // A JSON null for room_count fails here, before the missing-key check runs.
                1 -> roomCount = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("roomCount", "room_count", reader)
                2 -> results = this.nullableListOfGroupCountDataAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and the value of an unknown key are consumed so the loop stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"more":true,"results":[]} has no room_count, so it reaches here with roomCount
        // null and fails with a missing-property error.
        return SearchRoomsData(
                more = more,
                roomCount = roomCount ?: throw Util.missingProperty("roomCount",
                        "room_count", reader),
                results = results
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchRoomsData?) {
        // Null values are refused; callers that need nullable output must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("more")
        this.nullableBooleanAdapter.toJson(writer, value.more)
        writer.name("room_count")
        this.intAdapter.toJson(writer, value.roomCount)
        writer.name("results")
        this.nullableListOfGroupCountDataAdapter.toJson(writer, value.results)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchRoomsData)"
    }
}
