package org.matrix.android.sdk.api.session.room.model

import com.squareup.moshi.Json

/**
 * Whether guests may join a room (m.room.guest_access "guest_access").
 */
enum class GuestAccess(val value: String) {
    @Json(name = "can_join") CanJoin("can_join"),
    @Json(name = "forbidden") Forbidden("forbidden")
}
