/*
 * Converts SendVerificationMessageWorker.Params to and from a JSON object with Moshi. sessionId
 * and eventId are required, so fromJson throws if either one is JSON null or missing.
 * lastFailureMessage is optional, and when it is absent a bit mask tells the defaults-aware
 * constructor to use its default. That constructor is found by reflection on the first read and
 * cached in constructorRef. toJson writes all three names in a fixed order.
 */
package org.matrix.android.sdk.internal.crypto.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendVerificationMessageWorker_ParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendVerificationMessageWorker.Params>() {
    /**
     * The position in this list is the index that selectName returns: 0 sessionId, 1 eventId, 2
     * lastFailureMessage.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("sessionId",
            "eventId",
            "lastFailureMessage")

    /**
     * This adapter is shared by sessionId and eventId, because both are plain Strings.
     */
    private val sessionIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sessionId")

    private val lastFailureMessageAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "lastFailureMessage")

    @Volatile
    private var constructorRef: Constructor<SendVerificationMessageWorker.Params>? = null

    override fun toString(): String {
        val sb = StringBuilder(58)
        sb.append("GeneratedJsonAdapter(").append("SendVerificationMessageWorker.Params").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): SendVerificationMessageWorker.Params {
        var sessionId: String? = null
        var eventId: String? = null
        var lastFailureMessage: String? = null
        // Only bit 2, which belongs to the third parameter lastFailureMessage, is ever cleared.
        // The bits for the two required fields stay set, because those fields are always passed a
        // real value. For example, if lastFailureMessage is present the mask goes from -1 to
        // 0xfffffffb, or -5; if it is absent the mask stays -1 and the constructor default
        // applies.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sessionId = sessionIdAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at once, while the object
                    // is still being read.
                    if (sessionId == null) {
                        throw Util.unexpectedNull("sessionId", "sessionId", reader)
                    }
                }
                1 -> {
                    eventId = sessionIdAdapter.fromJson(reader)
                    if (eventId == null) {
                        throw Util.unexpectedNull("eventId", "eventId", reader)
                    }
                }
                2 -> {
                    lastFailureMessage = lastFailureMessageAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<SendVerificationMessageWorker.Params> = this.constructorRef ?:
        SendVerificationMessageWorker.Params::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // A required field that never appeared in the object fails here with missingProperty,
        // after the whole object has been consumed.
        return localConstructor.newInstance(
                sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
                lastFailureMessage,
                mask,
                null)
    }

    /**
     * A null value is rejected here. Only a nullSafe wrapper lets a null be written.
     */
    override fun toJson(writer: JsonWriter, value: SendVerificationMessageWorker.Params?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        sessionIdAdapter.toJson(writer, value.sessionId)
        writer.name("eventId")
        sessionIdAdapter.toJson(writer, value.eventId)
        writer.name("lastFailureMessage")
        lastFailureMessageAdapter.toJson(writer, value.lastFailureMessage)
        writer.endObject()
    }
}
