/*
 * Converts emote message content between JSON objects and MessageEmoteContent through Moshi.
 * fromJson matches each name against a fixed options list and reads the value with the delegate
 * adapter for that field's type. It records in a bitmask which optional fields appeared, then
 * checks the two required strings. It builds the object through a cached reflective constructor
 * that fills in defaults for the rest, and toJson writes the same six keys back in a fixed order.
 */
package org.matrix.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.matrix.android.sdk.api.session.room.model.relation.RelationDefaultContent
import java.lang.reflect.Constructor

class MessageEmoteContentJsonAdapter(moshi: Moshi): JsonAdapter<MessageEmoteContent>() {
    /**
     * selectName returns the position in this list, and the branches in fromJson match on it. That
     * position also equals the constructor parameter index used for the mask bit, so reordering
     * keys breaks both.
     */
    private val options = JsonReader.Options.of(
            "msgtype",
            "body",
            "format",
            "formatted_body",
            "m.relates_to",
            "m.new_content")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "msgType")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "format")
    private val nullableRelationDefaultContentAdapter: JsonAdapter<RelationDefaultContent?> =
            moshi.adapter(RelationDefaultContent::class.java, emptySet(), "relatesTo")
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
                    emptySet(), "newContent")

    /**
     * Looked up once and then reused; threads racing on the first call may each look it up and
     * store their own.
     */
    @Volatile
    private var constructorRef: Constructor<MessageEmoteContent>? = null

    override fun toString() = "GeneratedJsonAdapter(${"MessageEmoteContent"})"

    override fun fromJson(reader: JsonReader): MessageEmoteContent {
        var msgType: String? = null
        var body: String? = null
        var format: String? = null
        var formattedBody: String? = null
        var relatesTo: RelationDefaultContent? = null
        var newContent: Map<String, Any?>? = null
        // A set bit i means parameter i keeps its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null for msgtype
            // or body throws at once rather than after the object closes.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    msgType = stringAdapter.fromJson(reader)
                    if (msgType == null) {
                        throw Util.unexpectedNull("msgType", "msgtype", reader)
                    }
                }
                1 -> {
                    body = stringAdapter.fromJson(reader)
                    if (body == null) {
                        throw Util.unexpectedNull("body", "body", reader)
                    }
                }
                2 -> {
                    format = nullableStringAdapter.fromJson(reader)
                    // Clearing a bit makes the constructor use the read value, even a JSON null,
                    // instead of the default. Example: with format and m.relates_to present, mask0
                    // goes from -1 to 0xfffffffb, then 0xffffffeb, so parameters 2 and 4 take read
                    // values while 3 and 5 keep defaults.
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
            }
        }
        reader.endObject()
        // Synthetic constructor that applies default values for the masked parameters.
        val localConstructor: Constructor<MessageEmoteContent> = this.constructorRef
                ?: MessageEmoteContent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, RelationDefaultContent::class.java, Map::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // A missing required key is only detected here, after the constructor is cached, and
        // missingProperty reports the reader's path.
        if (msgType == null) {
            throw Util.missingProperty("msgType", "msgtype", reader)
        }
        if (body == null) {
            throw Util.missingProperty("body", "body", reader)
        }
        // mask0 fills the Int parameter and the trailing null fills the marker; arguments whose
        // bit is still set are ignored in favour of the class defaults.
        return localConstructor.newInstance(msgType, body, format, formattedBody, relatesTo, newContent, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: MessageEmoteContent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time, in options order; whether a null optional value appears
        // with its name depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("msgtype")
        stringAdapter.toJson(writer, value!!.msgType)
        writer.name("body")
        stringAdapter.toJson(writer, value!!.body)
        writer.name("format")
        nullableStringAdapter.toJson(writer, value!!.format)
        writer.name("formatted_body")
        nullableStringAdapter.toJson(writer, value!!.formattedBody)
        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value!!.relatesTo)
        writer.name("m.new_content")
        nullableMapOfStringAnyAdapter.toJson(writer, value.newContent)
        writer.endObject()
    }
}
