/*
 * Lists the membership states of a user in a room, each with its wire string, and groups them into
 * left and active states.
 */
package org.matrix.android.sdk.api.session.room.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The membership of a user in a room (m.room.member "membership").
 */
@JsonClass(generateAdapter = false)
enum class Membership(val value: String) {
    NONE("none"),
    @Json(name = "invite") INVITE("invite"),
    @Json(name = "join") JOIN("join"),
    @Json(name = "knock") KNOCK("knock"),
    @Json(name = "leave") LEAVE("leave"),
    @Json(name = "ban") BAN("ban");

    /**
     * KNOCK, LEAVE and BAN count as left, while only INVITE and JOIN count as active, so NONE is
     * neither.
     */
    fun isLeft(): Boolean = this == KNOCK || this == LEAVE || this == BAN

    fun isActive(): Boolean = activeMemberships().contains(this)

    companion object {
        fun activeMemberships(): List<Membership> = listOf(INVITE, JOIN)

        // Returns NONE for a null value or a string matching no entry, so it never fails.
        fun fromValue(value: String?): Membership = values().firstOrNull { it.value == value } ?: NONE
    }
}
