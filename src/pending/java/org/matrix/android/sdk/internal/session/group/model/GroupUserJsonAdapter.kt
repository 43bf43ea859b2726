/*
 * Converts GroupUser values to and from JSON objects with the keys display_name, user_id,
 * is_privileged, avatar_url and is_public. fromJson reads the keys in any order into locals and
 * clears a bit in a mask for each optional value it finds. It then builds the object through a
 * reflectively found constructor that takes that mask, so values left absent get the class's own
 * defaults. toJson writes all five keys in a fixed order, and the constructor lookup is cached in
 * a volatile field shared by all calls.
 */
package org.matrix.android.sdk.internal.session.group.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupUserJsonAdapter(moshi: Moshi) : JsonAdapter<GroupUser>() {
    /**
     * The position of each name is the index that selectName returns, so reordering this list
     * would break the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("display_name",
                                                                    "user_id", "is_privileged",
                                                                    "avatar_url", "is_public")

    /**
     * Shared by displayName and userId; fromJson checks its result and throws on null, so a JSON
     * null for either key is rejected.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
                                                                          emptySet(),
                                                                          "displayName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
                                                                              emptySet(),
                                                                              "isPrivileged")

    /**
     * Its result is never null-checked, so avatar_url alone may be JSON null.
     */
    private val avatarUrlAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
                                                                              emptySet(),
                                                                              "avatarUrl")

    /**
     * Filled on the first fromJson call; concurrent first calls may each do the lookup, and the
     * last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<GroupUser>? = null

    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("GroupUser").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): GroupUser {
        var displayName: String? = null
        var userId: String? = null
        // These starting values are only placeholders: while a field's mask bit stays set, the
        // constructor uses its own default instead.
        var isPrivileged: Boolean? = false
        var avatarUrl: String? = null
        var isPublic: Boolean? = false
        // A cleared bit marks a parameter read from JSON; set bits take the constructor's defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    displayName = stringAdapter.fromJson(reader)
                    if (displayName == null) {
                        throw Util.unexpectedNull("displayName",
                                                 "display_name",
                                                 reader)
                    } else mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "user_id",
                                                 reader)
                    }
                }
                2 -> {
                    isPrivileged = booleanAdapter.fromJson(reader)
                    if (isPrivileged == null) {
                        throw Util.unexpectedNull("isPrivileged",
                                                 "is_privileged", reader)
                    } else mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    avatarUrl = avatarUrlAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // replaces any default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isPublic = booleanAdapter.fromJson(reader)
                    if (isPublic == null) {
                        throw Util.unexpectedNull("isPublic",
                                                 "is_public", reader)
                    } else mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // For input holding only display_name and user_id, mask0 ends as -2 (0xfffffffe): bits 2,
        // 3 and 4 stay set, and the constructor fills isPrivileged, avatarUrl and isPublic from
        // its defaults.
        val localConstructor: Constructor<GroupUser> = this.constructorRef
                ?: GroupUser::class.java.getDeclaredConstructor(String::class.java,
                                                               String::class.java,
                                                               Boolean::class.javaPrimitiveType,
                                                               String::class.java,
                                                               Boolean::class.javaPrimitiveType,
                                                               Int::class.javaPrimitiveType,
                                                               Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // A missing user_id is reported only here, after the whole object has been consumed; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(displayName,
                                            userId ?: throw Util.missingProperty("userId", "user_id", reader),
                                            isPrivileged, avatarUrl,
                                            isPublic, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: GroupUser?) {
        // A null value cannot be written here; callers must use a null-safe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("is_privileged")
        booleanAdapter.toJson(writer, value.isPrivileged)
        writer.name("avatar_url")
        avatarUrlAdapter.toJson(writer, value.avatarUrl)
        writer.name("is_public")
        booleanAdapter.toJson(writer, value.isPublic)
        writer.endObject()
    }
}
