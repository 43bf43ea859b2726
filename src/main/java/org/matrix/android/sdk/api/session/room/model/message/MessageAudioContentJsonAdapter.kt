/*
 * Reads and writes MessageAudioContent as JSON through Moshi. It maps the keys msgtype, body,
 * info, url, m.relates_to, m.new_content and file onto the class's fields, using one delegate
 * adapter per field type. fromJson walks the object once and collects each known value into a
 * local. It then builds the instance through the Kotlin default-arguments constructor, which it
 * finds by reflection and caches in constructorRef. A bit mask records which optional keys were
 * present, so only the absent ones fall back to their defaults, while toJson writes every key in a
 * fixed order.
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
import org.matrix.android.sdk.internal.crypto.model.rest.EncryptedFileInfo

class MessageAudioContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageAudioContent>() {
    /**
     * The order of these names fixes the indexes that selectName returns in fromJson, so
     * reordering them would shift every when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msgtype",
            "body", "info", "url", "m.relates_to", "m.new_content", "file")

    /**
     * Shared by msgtype and body, which are both required and non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "msgType")

    private val nullableAudioInfoAdapter: JsonAdapter<AudioInfo?> = moshi.adapter<AudioInfo?>(AudioInfo::class.java,
            emptySet(), "audioInfo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "url")

    private val nullableRelationDefaultContentAdapter: JsonAdapter<RelationDefaultContent?> = moshi.adapter<RelationDefaultContent?>(RelationDefaultContent::class.java,
            emptySet(), "relatesTo")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "newContent")

    private val nullableEncryptedFileInfoAdapter: JsonAdapter<EncryptedFileInfo?> = moshi.adapter<EncryptedFileInfo?>(EncryptedFileInfo::class.java,
            emptySet(), "encryptedFileInfo")

    @Volatile
    private var constructorRef: Constructor<MessageAudioContent>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MessageAudioContent").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageAudioContent? {
        var msgType: String? = null
        var body: String? = null
        var audioInfo: AudioInfo? = null
        var url: String? = null
        var relatesTo: RelationDefaultContent? = null
        var newContent: Map<String, Any>? = null
        var encryptedFileInfo: EncryptedFileInfo? = null
        // All bits start set, which means use the default, and each optional key found clears the
        // bit at its constructor parameter position; for example, only url present gives -1 and
        // 0xfffffff7, clearing bit 3, so url is passed while info, relatesTo, newContent and file
        // keep their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required key fails here, while an absent key fails
                // later in missingProperty; a repeated key overwrites the earlier value.
                0 -> msgType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgType",
                        "msgtype", reader)
                1 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
                        reader)
                2 -> {
                    audioInfo = nullableAudioInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    url = nullableStringAdapter.fromJson(reader)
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
                    encryptedFileInfo = nullableEncryptedFileInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        var localConstructor: Constructor<MessageAudioContent>? = constructorRef
        if (localConstructor == null) {
            // The parameter list is the seven fields followed by the mask Int and the marker type
            // that the default-arguments constructor takes; it must stay in step with the class's
            // primary constructor or the lookup throws NoSuchMethodException.
            localConstructor = MessageAudioContent::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, AudioInfo::class.java, String::class.java, RelationDefaultContent::class.java,
                    Map::class.java, EncryptedFileInfo::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)!!
            constructorRef = localConstructor
        }
        return localConstructor.newInstance(
                msgType ?: throw Util.missingProperty("msgType", "msgtype", reader),
                body ?: throw Util.missingProperty("body", "body", reader),
                audioInfo,
                url,
                relatesTo,
                newContent,
                encryptedFileInfo,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: MessageAudioContent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msgtype")
        stringAdapter.toJson(writer, value.msgType)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("info")
        nullableAudioInfoAdapter.toJson(writer, value.audioInfo)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value.relatesTo)
        writer.name("m.new_content")
        nullableMapOfStringAnyAdapter.toJson(writer, value.newContent)
        writer.name("file")
        nullableEncryptedFileInfoAdapter.toJson(writer, value.encryptedFileInfo)
        writer.endObject()
    }
}
