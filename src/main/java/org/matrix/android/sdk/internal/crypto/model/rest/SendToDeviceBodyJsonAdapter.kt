/*
 * Converts SendToDeviceBody to and from a JSON object whose only recognised key is "messages".
 * fromJson walks the object's keys and hands the "messages" value to a nested map adapter, which
 * is built once from the shared Moshi instance. It skips every other key, then calls the primary
 * constructor directly, since the property has no default. toJson writes the single key back
 * through the same nested adapter.
 */
package org.matrix.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class SendToDeviceBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SendToDeviceBody>() {
    /**
     * Position in this list is the index selectName returns, so 0 means "messages" and any unknown
     * key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messages")
    private val messagesAdapter: JsonAdapter<Map<String, Map<String, Any>>?> =
            moshi.adapter<Map<String, Map<String, Any>>?>(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, Types.newParameterizedType(MutableMap::class.java, String::class.java,
            Any::class.java)), emptySet(), "messages")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SendToDeviceBody {
        // Stays null when the key is absent; a repeated key overwrites the earlier value, so the
        // last one wins.
        var messages: Map<String, Map<String, Any>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    messages = messagesAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SendToDeviceBody(
                messages = messages
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: SendToDeviceBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        messagesAdapter.toJson(writer, value.messages)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length of "GeneratedJsonAdapter(SendToDeviceBody)": 21 + 16 + 1.
        val builder = StringBuilder(38)
        builder.append("GeneratedJsonAdapter(").append("SendToDeviceBody").append(')')
        return builder.toString()
    }
}
