/*
 * Converts MessageQuoteContent to and from a JSON object with Moshi, mapping keys such as msgtype,
 * m.relates_to and quote_event onto its properties. The field adapters are resolved once from the
 * Moshi instance passed in and are shared by both directions. Reading collects each known key into
 * a local and records in a bit mask which optional keys appeared. It then builds the object
 * through a reflected constructor, so absent optional properties keep their class defaults.
 * Writing emits all seven keys in a fixed order.
 */
package ai.ralnerel.eachchat.android.matrix.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.relation.RelationDefaultContent
import java.lang.reflect.Constructor

/**
 * Needs a Moshi that can produce adapters for String, RelationDefaultContent, Map of String to Any
 * and Event, since each is looked up at construction.
 */
class MessageQuoteContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageQuoteContent>() {

    /**
     * The position of each name is the index selectName returns, so the branches in fromJson must
     * match this order.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("msgtype", "body", "format",
            "formatted_body", "m.relates_to", "m.new_content", "quote_event")

    /**
     * Used for msgtype and body, where a JSON null makes fromJson throw rather than store null.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "msgType")

    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "format")

    @JvmField
    val nullableRelationDefaultContentAdapter:
            JsonAdapter<RelationDefaultContent?> = moshi.adapter(RelationDefaultContent::class.java,
            emptySet(), "relatesTo")

    @JvmField
    val nullableMapOfStringAnyAdapter:
            JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "newContent")

    @JvmField
    val nullableEventAdapter: JsonAdapter<Event?> = moshi.adapter(Event::class.java,
            emptySet(), "event")

    @Volatile
    @JvmField
    var constructorRef: Constructor<MessageQuoteContent>? = null

    override fun toString(): String {
        return StringBuilder(41).apply {
            append("GeneratedJsonAdapter(")
            append("MessageQuoteContent")
            append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): MessageQuoteContent {
        var msgType: String? = null
        var body: String? = null
        var format: String? = null
        var formattedBody: String? = null
        var relatesTo: RelationDefaultContent? = null
        var newContent: Map<String, Any>? = null
        var event: Event? = null
        // A cleared bit marks an optional parameter that was read; set bits fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unlisted keys give -1 and are skipped along with their values, so extra fields in
            // incoming JSON do not fail the read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    msgType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgType",
                            "msgtype", reader)
                }
                1 -> {
                    body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                            "body",
                            reader)
                }
                2 -> {
                    format = nullableStringAdapter.fromJson(reader)
                    // Each optional branch clears the bit at its own index, bit 2 here; for
                    // example, reading only format and quote_event clears bits 2 and 6, leaving -1
                    // - 4 - 64 = -69.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    formattedBody = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    newContent = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    event = nullableEventAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Synthetic defaults constructor: parameters, then the mask, then the marker argument.
        val localConstructor: Constructor<MessageQuoteContent> = constructorRef ?:
        MessageQuoteContent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, RelationDefaultContent::class.java,
                Map::class.java as Class<Map<String, Any>>?, Event::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).
                also { constructorRef = it }
        // Arguments follow the constructor's parameter order: the seven values, then the mask at
        // index 7 and a null marker at index 8.
        val os = arrayOfNulls<Any>(9).also {
            // A required key that never appeared reaches here as null and fails with a
            // missing-property error naming both the Kotlin and JSON names.
            it[0] = msgType ?: throw Util.missingProperty("msgType", "msgtype", reader)
            it[1] = body ?: throw Util.missingProperty("body", "body", reader)
            // An optional field read as explicit JSON null still has its bit cleared, so the
            // object gets null rather than its default.
            it[2] = format
            it[3] = formattedBody
            it[4] = relatesTo
            it[5] = newContent
            it[6] = event
            it[7] = mask0
            it[8] = null
        }
        return localConstructor.newInstance(*os).also {
            return it
        }
    }

    override fun toJson(writer: JsonWriter, value: MessageQuoteContent?) {
        // Null input is rejected here; callers must wrap the adapter with nullSafe to write null.
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Key names mirror the options list, so a written object reads back into the same fields.
        writer.name("msgtype")
        stringAdapter.toJson(writer, value.msgType)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("format")
        nullableStringAdapter.toJson(writer, value.format)
        writer.name("formatted_body")
        nullableStringAdapter.toJson(writer, value.formattedBody)
        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value.relatesTo)
        writer.name("m.new_content")
        nullableMapOfStringAnyAdapter.toJson(writer, value.newContent)
        writer.name("quote_event")
        nullableEventAdapter.toJson(writer, value.event)
        writer.endObject()
    }
}
