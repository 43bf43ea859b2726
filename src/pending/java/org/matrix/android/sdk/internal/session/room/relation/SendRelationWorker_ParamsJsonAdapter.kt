/*
 * Converts SendRelationWorker.Params to and from JSON with Moshi while keeping the data class's
 * default values. fromJson records in a bit mask which optional fields were present. It then calls
 * the Kotlin default-arguments constructor through reflection, so absent fields get their declared
 * defaults instead of null. That constructor is looked up on the first read and cached. sessionId,
 * roomId and eventId are required and non-null.
 */
package org.matrix.android.sdk.internal.session.room.relation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.matrix.android.sdk.internal.session.room.relation.SendRelationWorker.Params
import java.lang.reflect.Constructor

internal class SendRelationWorker_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<Params>() {
    /**
     * Each name's position is its selectName index, which also matches its constructor parameter
     * position and mask bit; for example, relationType is 3 and bit value 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "roomId", "eventId",
            "relationType", "lastFailureMessage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sessionId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "relationType")

    @Volatile
    private var constructorRef: Constructor<Params>? = null

    override fun fromJson(reader: JsonReader): Params {
        var sessionId: String? = null
        var roomId: String? = null
        var eventId: String? = null
        var relationType: String? = null
        var lastFailureMessage: String? = null
        // All bits set means every defaulted parameter takes its default; reading a field clears
        // its bit, so the value that was read is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
                            "sessionId", reader)
                }
                1 -> {
                    roomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId",
                            "roomId", reader)
                }
                2 -> {
                    eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
                            "eventId", reader)
                }
                3 -> {
                    relationType = nullableStringAdapter.fromJson(reader)
                    // mask out the field bit and keep all other fields set if a value was actually
                    // read executing the above code
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    lastFailureMessage = nullableStringAdapter.fromJson(reader)
                    // mask out the field bit and keep all other fields set if a value was actually
                    // read executing the above code
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Read the volatile field once, so the null check and the call use the same reference.
        val localConstructor: Constructor<Params>? = constructorRef
        if (localConstructor != null) {
            // Arguments are evaluated before the call, so a missing required field throws
            // missingProperty and never reaches the constructor.
            val instance: Params = localConstructor.newInstance(
                    sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                    roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
                    eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
                    relationType,
                    lastFailureMessage,
                    mask0, // mask[0]
                    null // DefaultConstructorMarker
            )
            return instance
        } else {
            // Reflection is necessary when there are default values in the data class
            val constructorRef = Params::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
            val instance: Params = constructorRef.newInstance(
                    sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                    roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
                    eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
                    relationType,
                    lastFailureMessage,
                    mask0, // mask[0]
                    null // DefaultConstructorMarker
            )
            return instance
        }
    }

    /**
     * Writes every key in fixed order, including null optionals. The mask is not used here, so
     * default values are written out like any other value.
     */
    override fun toJson(writer: JsonWriter, value: Params?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value.sessionId)
        writer.name("roomId")
        stringAdapter.toJson(writer, value.roomId)
        writer.name("eventId")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("relationType")
        nullableStringAdapter.toJson(writer, value.relationType)
        writer.name("lastFailureMessage")
        nullableStringAdapter.toJson(writer, value.lastFailureMessage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"SendRelationWorker.Params"})"
}
