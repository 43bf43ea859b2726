package org.matrix.android.sdk.api.session.room.model

import com.squareup.moshi.Json

/**
 * Who may join a room (m.room.join_rules "join_rule").
 */
enum class RoomJoinRules(val value: String) {
    @Json(name = "public") PUBLIC("public"),
    @Json(name = "invite") INVITE("invite"),
    @Json(name = "knock") KNOCK("knock"),
    @Json(name = "private") PRIVATE("private")
}
