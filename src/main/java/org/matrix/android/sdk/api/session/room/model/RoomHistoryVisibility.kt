package org.matrix.android.sdk.api.session.room.model

import com.squareup.moshi.Json

/**
 * Who may read a room's history (m.room.history_visibility "history_visibility").
 */
enum class RoomHistoryVisibility(val value: String) {
    @Json(name = "shared") SHARED("shared"),
    @Json(name = "invited") INVITED("invited"),
    @Json(name = "joined") JOINED("joined"),
    @Json(name = "world_readable") WORLD_READABLE("world_readable")
}
