/*
 * Converts PublicRoomsFilter to and from a JSON object that holds only generic_search_term.
 * Parsing tracks in a bitmask whether that key appeared, then builds the object through its
 * default-argument constructor, which is fetched by reflection and cached in a volatile field.
 * Writing emits the key from searchTerm on every call.
 */
package org.matrix.android.sdk.api.session.room.model.roomdirectory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PublicRoomsFilterJsonAdapter(moshi: Moshi) : JsonAdapter<PublicRoomsFilter>() {
    private val options = JsonReader.Options.of("generic_search_term")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
      "searchTerm")

    @Volatile
    private var constructorRef: Constructor<PublicRoomsFilter>? = null

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("PublicRoomsFilter").append(')')
    }

    override fun fromJson(reader: JsonReader): PublicRoomsFilter {
        @Suppress("LocalVariableName") var searchTerm: String? = null
        // Each set bit means the matching constructor parameter was absent from the JSON and takes
        // its default value. Starting at -1 marks every parameter as absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    searchTerm = nullableStringAdapter.fromJson(reader)
                    // Example: {"generic_search_term": "abc"} clears bit 0, giving mask -2 and
                    // searchTerm "abc", while {} leaves the mask at -1 so the default applies.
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
        val localConstructor: Constructor<PublicRoomsFilter> = this.constructorRef ?:
        PublicRoomsFilter::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(searchTerm, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PublicRoomsFilter?) {
        // Null is rejected here rather than written, so callers that need null output must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("generic_search_term")
        nullableStringAdapter.toJson(writer, value.searchTerm)
        writer.endObject()
    }
}
