/*
 * Reads and writes the JSON object form of RuleSet with Moshi, using one shared list adapter for
 * all five rule-kind arrays. fromJson matches each key to a field by its position in options and
 * records in a bitmask which keys appeared. It then builds the RuleSet through a cached reflected
 * constructor that takes the five lists, the mask and a marker, so keys that were absent get the
 * class's default values. toJson writes the five properties in a fixed order.
 */
package org.matrix.android.sdk.api.pushrules.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** [JsonAdapter] for [RuleSet]. */
class RuleSetJsonAdapter(moshi: Moshi) : JsonAdapter<RuleSet>() {
    /**
     * All five keys use this adapter because each one holds a list of PushRule.
     */
    val nullableListOfPushRuleAdapter: JsonAdapter<List<PushRule>?>
    val options: JsonReader.Options
    /**
     * Volatile makes a constructor cached by one thread visible to the others; if two threads
     * race, the lookup just runs twice.
     */
    @Volatile
    var constructorRef: Constructor<RuleSet>? = null

    init {
        // This order fixes the indices that selectName returns: content is 0 and underride is 4,
        // matching the when branches below.
        options = JsonReader.Options.of("content", "override", "room", "sender", "underride")
        val type = Types.newParameterizedType(List::class.java, PushRule::class.java)
        nullableListOfPushRuleAdapter = moshi.adapter(type, emptySet(), "content")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RuleSet)"
    }

    override fun fromJson(reader: JsonReader): RuleSet {
        // The mask starts with every bit set, and a set bit at position i makes the constructor
        // use the default for parameter i, so each key that is read clears its own bit. For
        // example, 4294967294L.toInt() is -2, which clears only bit 0, the bit for content.
        var mask0 = -1
        reader.beginObject()
        var content: List<PushRule>? = null
        var override: List<PushRule>? = null
        var room: List<PushRule>? = null
        var sender: List<PushRule>? = null
        var underride: List<PushRule>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys have both name and value consumed so the reader stays aligned;
                    // a repeated known key simply overwrites the earlier list.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    content = nullableListOfPushRuleAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967294L.toInt()
                }
                1 -> {
                    override = nullableListOfPushRuleAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967293L.toInt()
                }
                2 -> {
                    room = nullableListOfPushRuleAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967291L.toInt()
                }
                3 -> {
                    sender = nullableListOfPushRuleAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967287L.toInt()
                }
                4 -> {
                    underride = nullableListOfPushRuleAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967279L.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        var constructor = constructorRef
        // The defaults constructor is looked up once and cached
        if (constructor == null) {
            constructor = RuleSet::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
        }
        // A key sent as JSON null still clears its bit, so null is passed as given rather than
        // replaced by the default.
        val newInstance = constructor.newInstance(content, override, room, sender, underride, mask0, null)
        return newInstance as RuleSet
    }

    override fun toJson(writer: JsonWriter, value: RuleSet?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        nullableListOfPushRuleAdapter.toJson(writer, value.content)
        writer.name("override")
        nullableListOfPushRuleAdapter.toJson(writer, value.override)
        writer.name("room")
        nullableListOfPushRuleAdapter.toJson(writer, value.room)
        writer.name("sender")
        nullableListOfPushRuleAdapter.toJson(writer, value.sender)
        writer.name("underride")
        nullableListOfPushRuleAdapter.toJson(writer, value.underride)
        writer.endObject()
    }
}
