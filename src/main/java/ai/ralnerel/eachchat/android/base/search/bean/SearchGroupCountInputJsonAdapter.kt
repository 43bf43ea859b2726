/*
 * Reads and writes SearchGroupCountInput as a JSON object with "limit" and "groups". fromJson
 * fills the two values and clears bit 0 of a mask when "limit" was read. It passes both values and
 * the mask to the class's defaults constructor, which the localConstructor getter finds by
 * reflection once and keeps in constructorRef. toJson always emits limit, then groups.
 */
package ai.ralnerel.eachchat.android.base.search.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchGroupCountInputJsonAdapter(moshi: Moshi) : JsonAdapter<SearchGroupCountInput>()
{

    private val options = JsonReader.Options.of("limit", "groups")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(), "limit")

    private val listOfGroupFilterAdapter: JsonAdapter<List<GroupFilter>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, GroupFilter::class.java), emptySet<Annotation>(), "groups")

    override fun toString() = "GeneratedJsonAdapter(${"SearchGroupCountInput"})"

    override fun fromJson(reader: JsonReader): SearchGroupCountInput {
        // When "limit" never appears, this 0 is still passed, but bit 0 of mask0 stays set, so the
        // constructor uses the declared default 3 instead.
        var limit: Int? = 0
        var groups: List<GroupFilter>? = null
        // Example: {"limit":5,"groups":[]} turns -1 into -1 and 0xfffffffe = -2, so 5 is kept;
        // {"groups":[]} leaves -1, and limit becomes 3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    limit = intAdapter.fromJson(reader)
                    if (limit == null) {
                        throw Util.unexpectedNull("limit", "limit", reader)
                    }
                    // Clear the bit of a parameter that has a default value once it was read
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    groups = listOfGroupFilterAdapter.fromJson(reader)
                    if (groups == null) {
                        throw Util.unexpectedNull("groups", "groups", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        return localConstructor.newInstance(
                limit,
                groups ?: throw Util.missingProperty("groups", "groups", reader),
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchGroupCountInput?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        intAdapter.toJson(writer, value.limit)
        writer.name("groups")
        listOfGroupFilterAdapter.toJson(writer, value.groups)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<SearchGroupCountInput>? = null
    /**
     * Looked up lazily on the first fromJson and reused after that. The parameter types are limit
     * as int, groups, the int mask and the marker, and they must follow the data class's parameter
     * order.
     */
    private val localConstructor: Constructor<SearchGroupCountInput>
        get() {
            var ctor = constructorRef
            if (ctor == null) {
                ctor = SearchGroupCountInput::class.java.getDeclaredConstructor(
                        Integer.TYPE,
                        List::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = ctor
            }
            return ctor!!
        }
}
