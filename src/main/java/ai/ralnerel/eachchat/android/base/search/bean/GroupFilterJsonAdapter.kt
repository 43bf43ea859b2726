/*
 * Converts GroupFilter to and from a JSON object with the keys "filters" and "field", using a
 * Filter list adapter and a String adapter taken from the given Moshi. Reading collects both
 * values and tracks in a bit mask whether "field" was present. It then builds the object through
 * GroupFilter's defaults constructor, which is looked up once by reflection and cached. Writing
 * always emits both keys, in that order.
 */
package ai.ralnerel.eachchat.android.base.search.bean

import ai.ralnerel.eachchat.android.base.bean.search.Filter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupFilterJsonAdapter(moshi: Moshi) : JsonAdapter<GroupFilter>()
{

    /**
     * Indexes here must match the branches in fromJson: 0 is filters and 1 is field.
     */
    private val options = JsonReader.Options.of("filters", "field")

    private val listOfFilterAdapter: JsonAdapter<List<Filter>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Filter::class.java), emptySet<Annotation>(), "filters")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "field")

    @Volatile
    private var constructorRef: Constructor<GroupFilter>? = null

    override fun toString() = "GeneratedJsonAdapter(${"GroupFilter"})"

    override fun fromJson(reader: JsonReader): GroupFilter {
        var filters: List<Filter>? = null
        var field: String? = null
        // All bits set means every defaulted parameter takes its default, and only bit 1, for
        // field, is ever cleared. Example: JSON with only "filters" leaves -1, so field gets
        // GroupFilter's default; reading "field" gives -1 and 0xfffffffd = -3, so the read value
        // is kept.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing; a repeated known key keeps its last value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    filters = listOfFilterAdapter.fromJson(reader)
                    if (filters == null) {
                        throw Util.unexpectedNull("filters", "filters", reader)
                    }
                }
                1 -> {
                    field = stringAdapter.fromJson(reader)
                    if (field == null) {
                        throw Util.unexpectedNull("field", "field", reader)
                    }
                    // Clear the bit of a parameter that has a default value once it was read
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<GroupFilter> = this.constructorRef
                ?: GroupFilter::class.java.getDeclaredConstructor(
                        List::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // filters has no default, so a missing key throws here, while an explicit JSON null for
        // either key has already thrown inside the loop.
        return localConstructor.newInstance(
                filters ?: throw Util.missingProperty("filters", "filters", reader),
                field,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: GroupFilter?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filters")
        listOfFilterAdapter.toJson(writer, value.filters)
        writer.name("field")
        stringAdapter.toJson(writer, value.field)
        writer.endObject()
    }
}
