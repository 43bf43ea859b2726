/*
 * Converts RoomsSyncResponse to and from JSON. The object has three string-keyed map fields:
 * "join", "invite" and "leave". fromJson reads the keys in any order, hands each value to a map
 * adapter and rejects explicit nulls. It records in a bit mask which keys appeared, and the
 * reflective default-argument constructor uses that mask to give absent fields their defaults. The
 * constructor is looked up once and cached. toJson writes all three keys in a fixed order.
 */
package org.matrix.android.sdk.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomsSyncResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RoomsSyncResponse>() {
    /**
     * selectName returns 0, 1 or 2 in this order and -1 for any other key, so reordering here
     * means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("join", "invite", "leave")

    /**
     * Also used for "leave", whose values are read and written as Map<String, RoomSync> just like
     * "join".
     */
    private val joinAdapter: JsonAdapter<Map<String, RoomSync>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, RoomSync::class.java),
            kotlin.collections.emptySet(), "join")

    private val inviteAdapter: JsonAdapter<Map<String, InvitedRoomSync>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, InvitedRoomSync::class.java),
            kotlin.collections.emptySet(), "invite")

    @Volatile
    private var constructorRef: Constructor<RoomsSyncResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "RoomsSyncResponse" + ')'

    override fun fromJson(reader: JsonReader): RoomsSyncResponse {
        var join: Map<String, RoomSync>? = null
        var invite: Map<String, InvitedRoomSync>? = null
        var leave: Map<String, RoomSync>? = null
        // Each field read clears its bit; set bits tell the constructor to use the default value
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, however deeply nested, are skipped so parsing
                    // continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key replaces the earlier map; its bit is simply cleared again.
                    join = joinAdapter.fromJson(reader)
                    if (join == null) {
                        // A present key whose value is JSON null is an error naming the field and
                        // reader path, whereas a missing key falls back to the default.
                        throw Util.unexpectedNull("join", "join", reader)
                    }
                    // Bits 0, 1 and 2 track join, invite and leave; for example, a body with only
                    // "join" and "leave" ends with mask0 = -1 - 1 - 4 = -6, so only invite gets
                    // its default.
                    mask0 = mask0 and 4294967294.toInt()
                }
                1 -> {
                    invite = inviteAdapter.fromJson(reader)
                    if (invite == null) {
                        throw Util.unexpectedNull("invite", "invite", reader)
                    }
                    mask0 = mask0 and 4294967293.toInt()
                }
                2 -> {
                    leave = joinAdapter.fromJson(reader)
                    if (leave == null) {
                        throw Util.unexpectedNull("leave", "leave", reader)
                    }
                    mask0 = mask0 and 4294967291.toInt()
                }
            }
        }
        reader.endObject()
        // The parameter list is three Maps, the Int mask and the default-constructor marker, and
        // it must line up with the argument order passed to newInstance below.
        val localConstructor: Constructor<RoomsSyncResponse> = this.constructorRef ?:
        RoomsSyncResponse::class.java.getDeclaredConstructor(Map::class.java,
            Map::class.java,
            Map::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Fields never read are still null here, but their mask bit stays set, so the constructor
        // ignores these nulls and uses the defaults.
        return localConstructor.newInstance(join,
            invite,
            leave,
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value: RoomsSyncResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are written even when a value is null; what the map adapters emit then
        // is up to them.
        writer.beginObject()
        writer.name("join")
        joinAdapter.toJson(writer, value.b())
        writer.name("invite")
        inviteAdapter.toJson(writer, value.a())
        writer.name("leave")
        joinAdapter.toJson(writer, value.c())
        writer.endObject()
    }
}
