/*
 * Converts a UserPasswordAuth object to and from JSON with Moshi, reading the string fields
 * session, type, user and password by name and skipping any other name. fromJson records which of
 * the four fields appeared in a bit mask and passes that mask to the class's defaults-aware
 * constructor, so fields absent from the JSON are left to the constructor's defaults. The
 * constructor is found by reflection on first use and then reused. toJson always writes all four
 * names in the same fixed order.
 */
package org.matrix.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserPasswordAuthJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserPasswordAuth>() {
    /**
     * The order of these names sets the index that selectName returns (0 session, 1 type, 2 user,
     * 3 password), and the cases in fromJson depend on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("session",
            "type",
            "user",
            "password")

    /**
     * This one String adapter reads and writes all four fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "session")

    @Volatile
    private var constructorRef: Constructor<UserPasswordAuth>? = null

    override fun toString(): String {
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("UserPasswordAuth").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): UserPasswordAuth {
        var session: String? = null
        var type: String? = null
        var user: String? = null
        var password: String? = null
        // The mask starts with every bit set, and reading a field clears its bit (bit 0 is
        // session, bit 3 is password), so a set bit means the field was absent and should take its
        // default. For example, if only session and user are present, the mask is -1 and ~1 and
        // ~4, which is 0xfffffffa, or -6. A JSON null still clears the bit, so the null is passed
        // as given.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    session = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    user = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    password = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic constructor takes the four strings, the mask and a marker. It is looked up
        // once and kept in constructorRef, and concurrent first calls may each look it up.
        val localConstructor: Constructor<UserPasswordAuth> = this.constructorRef ?:
        UserPasswordAuth::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(session,
            type,
            user,
            password,
            mask,
            null)
    }

    /**
     * A null value is rejected here and is not written as JSON null. Field values that are null
     * are passed to stringAdapter unchanged.
     */
    override fun toJson(writer: JsonWriter, value: UserPasswordAuth?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("session")
        stringAdapter.toJson(writer, value.session)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("user")
        stringAdapter.toJson(writer, value.user)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }
}
