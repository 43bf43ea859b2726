/*
 * Converts file message content between JSON objects and MessageFileContent through Moshi, the
 * same way as the emote adapter but with eight keys, among them the file key that carries
 * encrypted file info. fromJson reads each known name with a per-type delegate and marks present
 * optional fields in a bitmask. It requires msgtype and body, then builds the object through a
 * cached reflective constructor that supplies defaults for absent fields. toJson writes all eight
 * keys in a fixed order.
 */
package org.matrix.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.matrix.android.sdk.api.session.room.model.relation.RelationDefaultContent
import org.matrix.android.sdk.internal.crypto.model.rest.EncryptedFileInfo
import java.lang.reflect.Constructor

class MessageFileContentJsonAdapter(moshi: Moshi): JsonAdapter<MessageFileContent>() {
    /**
     * Indexes 0 to 7 drive the branches in fromJson and match constructor parameter positions, so
     * bit i of the mask belongs to the key at index i; the file key is stored as
     * encryptedFileInfo.
     */
    private val options = JsonReader.Options.of("msgtype",
            "body",
            "filename",
            "info",
            "url",
            "m.relates_to",
            "m.new_content",
            "file")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "msgType")
    /**
     * Shared by filename and url, both optional strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "filename")
    private val nullableFileInfoAdapter: JsonAdapter<FileInfo?> = moshi.adapter(FileInfo::class.java, emptySet(), "info")
    private val nullableRelationDefaultContentAdapter: JsonAdapter<RelationDefaultContent?> =
            moshi.adapter(RelationDefaultContent::class.java, emptySet(), "relatesTo")
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
                    emptySet(), "newContent")
    private val nullableEncryptedFileInfoAdapter: JsonAdapter<EncryptedFileInfo?> =
            moshi.adapter(EncryptedFileInfo::class.java, emptySet(), "encryptedFileInfo")

    /**
     * Holds the default-filling constructor after the first fromJson call so the reflective lookup
     * runs once per adapter instance; concurrent first calls may each perform it.
     */
    @Volatile
    private var constructorRef: Constructor<MessageFileContent>? = null

    override fun toString() = "GeneratedJsonAdapter(${"MessageFileContent"})"

    override fun fromJson(reader: JsonReader): MessageFileContent {
        var msgType: String? = null
        var body: String? = null
        var filename: String? = null
        var info: FileInfo? = null
        var url: String? = null
        var relatesTo: RelationDefaultContent? = null
        var newContent: Map<String, Any?>? = null
        var encryptedFileInfo: EncryptedFileInfo? = null
        // A set bit i means parameter i keeps its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    msgType = stringAdapter.fromJson(reader)
                    // An explicit null fails here with unexpectedNull; a key that never appears
                    // fails later with missingProperty, and a key seen twice keeps its last value.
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
                    filename = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 2 makes the constructor keep the read filename, even when it is
                    // null, instead of its default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    info = nullableFileInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    newContent = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    encryptedFileInfo = nullableEncryptedFileInfoAdapter.fromJson(reader)
                    // Example: if only url and file appear besides the required keys, mask0
                    // becomes -1 and 0xffffffef and 0xffffff7f, that is 0xffffff6f. Parameters 4
                    // and 7 then use the read values while 2, 3, 5 and 6 keep their defaults.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Synthetic constructor that applies default values for the masked parameters.
        val localConstructor: Constructor<MessageFileContent> = this.constructorRef
                ?: MessageFileContent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, FileInfo::class.java, String::class.java,
                        RelationDefaultContent::class.java, Map::class.java, EncryptedFileInfo::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        if (msgType == null) {
            throw Util.missingProperty("msgType", "msgtype", reader)
        }
        if (body == null) {
            throw Util.missingProperty("body", "body", reader)
        }
        // Arguments follow constructor order, then come the mask for the Int parameter and null
        // for the marker; positions with a set bit receive the class defaults, not the nulls
        // passed here.
        return localConstructor.newInstance(msgType, body, filename, info, url, relatesTo, newContent,
                encryptedFileInfo, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: MessageFileContent?) {
        // A null value is rejected outright; wrapping the adapter with nullSafe() is what lets
        // null be written.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are written on every call, in options order; for null optional fields the
        // writer's serializeNulls setting decides whether the name and null reach the output.
        writer.beginObject()
        writer.name("msgtype")
        stringAdapter.toJson(writer, value!!.msgType)
        writer.name("body")
        stringAdapter.toJson(writer, value!!.body)
        writer.name("filename")
        nullableStringAdapter.toJson(writer, value!!.filename)
        writer.name("info")
        nullableFileInfoAdapter.toJson(writer, value!!.info)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value!!.url)
        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value!!.relatesTo)
        writer.name("m.new_content")
        nullableMapOfStringAnyAdapter.toJson(writer, value!!.newContent)
        writer.name("file")
        nullableEncryptedFileInfoAdapter.toJson(writer, value.encryptedFileInfo)
        writer.endObject()
    }
}
