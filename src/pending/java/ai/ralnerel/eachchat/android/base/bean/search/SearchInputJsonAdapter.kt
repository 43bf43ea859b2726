/*
 * Converts SearchInput to and from a JSON object with Moshi. fromJson accepts the four keys in any
 * order and skips unknown ones. It rejects JSON null for any of them and requires filters. Absent
 * ints fall back to SearchInput's own defaults through a bitmask passed to its default-argument
 * constructor, which is looked up by reflection once and cached. toJson writes all four fields in
 * a fixed order and refuses a null value.
 */
package ai.ralnerel.eachchat.android.base.bean.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchInputJsonAdapter(moshi: Moshi) : JsonAdapter<SearchInput>() {

    /**
     * selectName returns the index of a matched name in this list, or -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("filters", "perPage", "sortOrder", "sequenceId")
    /**
     * The trailing "filters" names the field in Moshi's error messages.
     */
    private val listOfFilterAdapter: JsonAdapter<List<Filter>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Filter::class.java
            ),
            emptySet(), "filters"
        )
    /**
     * One primitive-int adapter serves perPage, sortOrder and sequenceId.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Integer.TYPE, emptySet(), "perPage")

    /**
     * Volatile makes a constructor cached by one thread visible to the others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SearchInput>? = null

    override fun toString(): String {
        val builder = StringBuilder(33)
        builder.append("GeneratedJsonAdapter(").append("SearchInput").append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): SearchInput {
        var filters: List<Filter>? = null
        // These zeros are placeholders, used only when their mask bit is cleared.
        var perPage: Int = 0
        var sortOrder: Int = 0
        var sequenceId: Int = 0
        // All bits set asks for every default; each parsed int clears its own bit. With only
        // filters and sortOrder present, mask0 becomes 0xfffffffb, so perPage and sequenceId keep
        // their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    filters = listOfFilterAdapter.fromJson(reader)
                    if (filters == null) {
                        throw Util.unexpectedNull("filters", "filters", reader)
                    }
                }
                1 -> {
                    val intResult = intAdapter.fromJson(reader)
                    if (intResult == null) {
                        throw Util.unexpectedNull("perPage", "perPage", reader)
                    }
                    perPage = intResult
                    // Clears bit 1 (value 2), the perPage parameter.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    val intResult = intAdapter.fromJson(reader)
                    if (intResult == null) {
                        throw Util.unexpectedNull("sortOrder", "sortOrder", reader)
                    }
                    sortOrder = intResult
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    val intResult = intAdapter.fromJson(reader)
                    if (intResult == null) {
                        throw Util.unexpectedNull("sequenceId", "sequenceId", reader)
                    }
                    sequenceId = intResult
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Both the unknown name and its value are skipped, so the reader stays on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading the volatile field once into a local avoids a second read between the check and
        // the use.
        var localConstructor: Constructor<SearchInput>? = this.constructorRef
        if (localConstructor == null) {
            // The parameters are the list, three ints, then the int mask and the marker type that
            // Kotlin's default-argument constructor takes.
            localConstructor = SearchInput::class.java.getDeclaredConstructor(
                List::class.java, Integer.TYPE,
                Integer.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        // A missing filters key throws here. The final null fills the marker slot.
        return localConstructor!!.newInstance(
            filters ?: throw Util.missingProperty(
                "filters",
                "filters",
                reader
            ), perPage, sortOrder, sequenceId, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchInput?) {
        // Null is written only when the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filters")
        this.listOfFilterAdapter.toJson(writer, value.filters)
        writer.name("perPage")
        this.intAdapter.toJson(writer, value.perPage)
        writer.name("sortOrder")
        this.intAdapter.toJson(writer, value.sortOrder)
        writer.name("sequenceId")
        this.intAdapter.toJson(writer, value.sequenceId)
        writer.endObject()
    }
}
