/*
 * Converts SendGossipWorker.Params to and from a JSON object with six string keys. sessionId and
 * secretValue are required and non-null, while the other four accept null. Only lastFailureMessage
 * is tracked in a bitmask, so a missing key lets the constructor's default take over. Construction
 * goes through a default-argument constructor found by reflection and cached after first use, and
 * toJson writes the six keys in declaration order.
 */
package org.matrix.android.sdk.internal.crypto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON Adapter for [SendGossipWorker.Params].
 */
class SendGossipWorker_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SendGossipWorker.Params>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "sessionId", "secretValue", "requestUserId", "requestDeviceId", "requestId", "lastFailureMessage")

    /**
     * This non-null adapter is shared by sessionId and secretValue; a JSON null for either is
     * turned into an error in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sessionId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "requestUserId")

    @Volatile
    private var constructorRef: Constructor<SendGossipWorker.Params>? = null

    override fun toString(): String {
        // Capacity 45 is the exact text length: 21 for the prefix, 23 for the class name and 1 for
        // the parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("SendGossipWorker.Params")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SendGossipWorker.Params {
        var sessionId: String? = null
        var secretValue: String? = null
        var requestUserId: String? = null
        var requestDeviceId: String? = null
        var requestId: String? = null
        var lastFailureMessage: String? = null
        // Only bit 5, the position of lastFailureMessage among the six constructor parameters, is
        // ever cleared. If that key is present, 0xffffffff becomes 0xffffffdf; if it is absent,
        // the mask stays -1 and the default applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    sessionId = stringAdapter.fromJson(reader)
                    // A key that is present with JSON null fails at once with unexpectedNull,
                    // which is a different error from the key being absent.
                    if (sessionId == null) {
                        throw Util.unexpectedNull("sessionId", "sessionId", reader)
                    }
                }

                1 -> {
                    secretValue = stringAdapter.fromJson(reader)
                    if (secretValue == null) {
                        throw Util.unexpectedNull("secretValue", "secretValue", reader)
                    }
                }

                // These three values are passed straight through, and either JSON null or a
                // missing key leaves them null.
                2 -> requestUserId = nullableStringAdapter.fromJson(reader)

                3 -> requestDeviceId = nullableStringAdapter.fromJson(reader)

                4 -> requestId = nullableStringAdapter.fromJson(reader)

                5 -> {
                    lastFailureMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<SendGossipWorker.Params> =
                constructorRef ?: SendGossipWorker.Params::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
        // An absent required key is reported here through missingProperty, only after the whole
        // object has been consumed. For example, an object holding only secretValue fails on
        // sessionId.
        return localConstructor.newInstance(
                sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                secretValue ?: throw Util.missingProperty("secretValue", "secretValue", reader),
                requestUserId,
                requestDeviceId,
                requestId,
                lastFailureMessage,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter,
                        value: SendGossipWorker.Params?) {
        // Null is rejected rather than written; use nullSafe() for nullable output.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value.sessionId)
        writer.name("secretValue")
        stringAdapter.toJson(writer, value.secretValue)
        writer.name("requestUserId")
        nullableStringAdapter.toJson(writer, value.requestUserId)
        writer.name("requestDeviceId")
        nullableStringAdapter.toJson(writer, value.requestDeviceId)
        writer.name("requestId")
        nullableStringAdapter.toJson(writer, value.requestId)
        writer.name("lastFailureMessage")
        nullableStringAdapter.toJson(writer, value.lastFailureMessage)
        writer.endObject()
    }
}
