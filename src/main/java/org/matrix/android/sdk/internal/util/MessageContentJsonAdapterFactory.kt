/*
 * Lets Moshi read and write the polymorphic MessageContent type. fromJson first buffers the whole
 * JSON object into a map, then picks a concrete class from its msgtype and converts the map
 * through that class's adapter. toJson hands the value to the adapter of its runtime class.
 */
package org.matrix.android.sdk.internal.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.matrix.android.sdk.api.session.room.model.message.MessageAudioContent
import org.matrix.android.sdk.api.session.room.model.message.MessageContent
import org.matrix.android.sdk.api.session.room.model.message.MessageDefaultContent
import org.matrix.android.sdk.api.session.room.model.message.MessageEmoteContent
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent
import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent
import org.matrix.android.sdk.api.session.room.model.message.MessageTextContent
import org.matrix.android.sdk.api.session.room.model.message.MessageType
import org.matrix.android.sdk.api.session.room.model.message.MessageVideoContent
import java.lang.reflect.Type

/**
 * Reads MessageContent into the class of its msgtype (MessageDefaultContent for other types) and writes any
 * MessageContent through the adapter of its class.
 */
object MessageContentJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null lets Moshi try the next factory. Concrete subclasses have a different raw
        // type, so the moshi.adapter(cls) calls below never loop back here.
        if (annotations.isNotEmpty() || Types.getRawType(type) != MessageContent::class.java) return null
        return object : JsonAdapter<MessageContent>() {
            override fun fromJson(reader: JsonReader): MessageContent? {
                // A JSON value that is not an object, such as an array, string or null, yields
                // null rather than an error.
                @Suppress("UNCHECKED_CAST")
                val map = reader.readJsonValue() as? Map<String, Any?> ?: return null
                // A missing or non-string msgtype falls to the else branch. For example,
                // "m.notice" reads as MessageTextContent.
                val cls = when (map["msgtype"]) {
                    MessageType.MSGTYPE_TEXT, MessageType.MSGTYPE_NOTICE -> MessageTextContent::class.java
                    MessageType.MSGTYPE_EMOTE -> MessageEmoteContent::class.java
                    MessageType.MSGTYPE_IMAGE -> MessageImageContent::class.java
                    MessageType.MSGTYPE_AUDIO -> MessageAudioContent::class.java
                    MessageType.MSGTYPE_VIDEO -> MessageVideoContent::class.java
                    MessageType.MSGTYPE_FILE -> MessageFileContent::class.java
                    else -> MessageDefaultContent::class.java
                }
                // The reader is already consumed, so the buffered map is converted rather than
                // re-read.
                return moshi.adapter(cls).fromJsonValue(map)
            }

            override fun toJson(writer: JsonWriter, value: MessageContent?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                // The cast is needed because the adapter is typed by the subclass. For example, a
                // MessageImageContent writes its own fields.
                @Suppress("UNCHECKED_CAST")
                (moshi.adapter(value.javaClass) as JsonAdapter<MessageContent>).toJson(writer, value)
            }
        }
    }
}
