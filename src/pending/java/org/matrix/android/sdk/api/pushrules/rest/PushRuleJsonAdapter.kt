/*
 * Reads and writes the JSON form of PushRule with Moshi, using one typed adapter per field, each
 * built once in init. fromJson maps keys to fields through options and fails at once when a
 * required field (actions, enabled, rule_id) holds JSON null. It fails after the loop when one of
 * those fields never appeared. Optional fields clear a bit in a presence mask, and the mask plus
 * the values go to a cached reflected constructor that fills defaults for absent optional fields.
 * toJson writes all six keys in a fixed order.
 */
package org.matrix.android.sdk.api.pushrules.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** [JsonAdapter] for [PushRule]. */
class PushRuleJsonAdapter(moshi: Moshi) : JsonAdapter<PushRule>() {
    val nullableListOfAnyAdapter: JsonAdapter<List<Any>?>
    val nullableBooleanAdapter: JsonAdapter<Boolean?>
    val booleanAdapter: JsonAdapter<Boolean>
    val stringAdapter: JsonAdapter<String>
    val nullablePushConditionListAdapter: JsonAdapter<List<PushCondition>?>
    val nullableStringAdapter: JsonAdapter<String?>
    val options: JsonReader.Options
    @Volatile
    var constructorRef: Constructor<PushRule>? = null

    init {
        // The index order sets what selectName returns: actions 0, default 1, enabled 2, rule_id
        // 3, conditions 4, pattern 5. The JSON name rule_id maps to the property ruleId.
        options = JsonReader.Options.of("actions", "default", "enabled", "rule_id", "conditions", "pattern")
        val type = Types.newParameterizedType(List::class.java, Any::class.java)
        nullableListOfAnyAdapter = moshi.adapter(type, emptySet(), "actions")
        // javaObjectType gives the boxed Boolean, so a JSON null can be read for default, while
        // enabled uses Boolean::class.java and is handled as required.
        nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "default")
        booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(), "enabled")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "ruleId")
        val conditionListType = Types.newParameterizedType(List::class.java, PushCondition::class.java)
        nullablePushConditionListAdapter = moshi.adapter(conditionListType, emptySet(), "conditions")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "pattern")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PushRule)"
    }

    override fun fromJson(reader: JsonReader): PushRule {
        // Only the optional fields touch the mask: default clears bit 1, conditions bit 4 and
        // pattern bit 5, matching their constructor positions. The required fields leave their
        // bits set, which does no harm because the constructor runs only after all three are
        // non-null.
        var mask0 = -1
        reader.beginObject()
        var actions: List<Any>? = null
        var default: Boolean? = null
        var enabled: Boolean? = null
        var ruleId: String? = null
        var conditions: List<PushCondition>? = null
        var pattern: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    actions = nullableListOfAnyAdapter.fromJson(reader)
                    if (actions == null) {
                        // unexpectedNull reports a key that is present with a null value;
                        // missingProperty after the loop covers a key that never appeared.
                        val exception = Util.unexpectedNull("actions", "actions", reader)
                        throw exception
                    }
                }
                1 -> {
                    default = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967293L.toInt()
                }
                2 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    if (enabled == null) {
                        val exception = Util.unexpectedNull("enabled", "enabled", reader)
                        throw exception
                    }
                }
                3 -> {
                    ruleId = stringAdapter.fromJson(reader)
                    if (ruleId == null) {
                        val exception = Util.unexpectedNull("ruleId", "rule_id", reader)
                        throw exception
                    }
                }
                4 -> {
                    conditions = nullablePushConditionListAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967279L.toInt()
                }
                5 -> {
                    pattern = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967263L.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        var constructor = constructorRef
        // The defaults constructor is looked up once and cached
        if (constructor == null) {
            // The parameter types follow PushRule's constructor order, with the primitive boolean
            // for enabled, then the int mask and the marker type.
            constructor = PushRule::class.java.getDeclaredConstructor(List::class.java, Boolean::class.javaObjectType, java.lang.Boolean.TYPE, String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
        }
        // An array is filled and then spread because the three required values are null-checked
        // first; slot 6 carries the mask and slot 7 the null marker.
        val arr = arrayOfNulls<Any>(8)
        // For example, {"enabled":true,"rule_id":"x"} with no actions throws here, before any
        // instance is built.
        arr[0] = actions ?: throw Util.missingProperty("actions", "actions", reader)
        arr[1] = default
        arr[2] = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
        arr[3] = ruleId ?: throw Util.missingProperty("ruleId", "rule_id", reader)
        arr[4] = conditions
        arr[5] = pattern
        arr[6] = mask0
        arr[7] = null
        val newInstance = constructor.newInstance(*arr)
        return newInstance as PushRule
    }

    override fun toJson(writer: JsonWriter, value: PushRule?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether those null entries reach the
        // output depends on the adapters and the writer's null handling.
        writer.beginObject()
        writer.name("actions")
        nullableListOfAnyAdapter.toJson(writer, value.actions)
        writer.name("default")
        nullableBooleanAdapter.toJson(writer, value.default)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("rule_id")
        stringAdapter.toJson(writer, value.ruleId)
        writer.name("conditions")
        nullablePushConditionListAdapter.toJson(writer, value.conditions)
        writer.name("pattern")
        nullableStringAdapter.toJson(writer, value.pattern)
        writer.endObject()
    }
}
