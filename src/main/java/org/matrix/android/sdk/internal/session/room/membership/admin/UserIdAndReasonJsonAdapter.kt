/*
 * Converts UserIdAndReason to and from JSON, requiring "user_id" and treating "reason" as
 * optional. fromJson records in a bit mask whether the optional field appeared, then builds the
 * object through the data class's synthetic default-argument constructor, which it finds by
 * reflection once and caches. toJson writes user_id and then reason.
 */
package org.matrix.android.sdk.internal.session.room.membership.admin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class UserIdAndReasonJsonAdapter(moshi: Moshi) : JsonAdapter<UserIdAndReason>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "reason")
    private val userIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "userId")
    private val reasonAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "reason")

    @Volatile
    private var constructorRef: Constructor<UserIdAndReason>? = null

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("UserIdAndReason").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UserIdAndReason {
        var userId: String? = null
        var reason: String? = null
        // Starts at -1 (all bits set), so every parameter with a default uses it; reading "reason"
        // makes it -1 and 0xfffffffd = -3, clearing bit 1 so the read value is kept, even a JSON
        // null.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for user_id throws here, and its absence throws after the object
                // ends.
                0 -> userId = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                1 -> {
                    reason = reasonAdapter.fromJson(reader)
                    // Clear bit 1 so the constructor does not apply the default value of "reason".
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The synthetic constructor applies default values for the parameters whose bit is set in the mask.
        val localConstructor: Constructor<UserIdAndReason> = this.constructorRef
                ?: UserIdAndReason::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The last two arguments are the mask and the marker slot, which is passed null.
        return localConstructor.newInstance(
                userId ?: throw Util.missingProperty("userId", "user_id", reader),
                reason,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: UserIdAndReason?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user_id")
        userIdAdapter.toJson(writer, value.userId)
        writer.name("reason")
        reasonAdapter.toJson(writer, value.reason)
        writer.endObject()
    }
}
