/*
 * Converts MessageDefaultContent to and from JSON with Moshi, handling the four keys msgtype,
 * body, m.relates_to and m.new_content. fromJson gathers the values into locals and tracks which
 * optional keys appeared in a bit mask. It passes both to the class's default-arguments
 * constructor, which it finds once by reflection and caches. toJson writes the four keys back in
 * the same order.
 */
package org.matrix.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.matrix.android.sdk.api.session.room.model.relation.RelationDefaultContent

class MessageDefaultContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageDefaultContent>() {
    /**
     * The index order here is what selectName returns, so it must match the when branches: 0
     * msgtype, 1 body, 2 m.relates_to, 3 m.new_content.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msgtype",
            "body", "m.relates_to", "m.new_content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "msgType")

    private val nullableRelationDefaultContentAdapter: JsonAdapter<RelationDefaultContent?> = moshi.adapter<RelationDefaultContent?>(RelationDefaultContent::class.java,
            emptySet(), "relatesTo")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "newContent")

    @Volatile
    private var constructorRef: Constructor<MessageDefaultContent>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MessageDefaultContent").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageDefaultContent? {
        var msgType: String? = null
        var body: String? = null
        var relatesTo: RelationDefaultContent? = null
        var newContent: Map<String, Any>? = null
        // Bit n set tells the constructor to use the default for parameter n, where relatesTo is
        // parameter 2 and newContent is parameter 3; an object with only m.new_content ends with
        // mask -1 and 0xfffffff7, so bit 3 is cleared. Both defaults are null, so an explicit JSON
        // null and an absent key give the same result.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null msgtype throws unexpectedNull right away, while a missing one
                // throws missingProperty only when the constructor arguments are built.
                0 -> msgType = stringAdapter.fromJson(reader)
                             ?: throw Util.unexpectedNull("msgType", "msgtype", reader)
                1 -> body = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("body", "body", reader)
                2 -> {
                    relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    newContent = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        var localConstructor: Constructor<MessageDefaultContent>? = constructorRef
        if (localConstructor == null) {
            // Looked up only while constructorRef is still null; concurrent first calls may each
            // look it up, which does no harm since they find the same constructor.
            localConstructor = MessageDefaultContent::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, RelationDefaultContent::class.java, Map::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)!!
            constructorRef = localConstructor
        }
        // msgType is checked before body, so an object missing both reports msgtype, and the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
                msgType ?: throw Util.missingProperty("msgType", "msgtype", reader),
                body ?: throw Util.missingProperty("body", "body", reader),
                relatesTo,
                newContent,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: MessageDefaultContent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msgtype")
        stringAdapter.toJson(writer, value.msgType)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value.relatesTo)
        writer.name("m.new_content")
        nullableMapOfStringAnyAdapter.toJson(writer, value.newContent)
        writer.endObject()
    }
}
