package org.matrix.android.sdk.api.session.room.model.roomdirectory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * What page of a room directory to fetch (POST /publicRooms).
 */
data class PublicRoomsParams(
        val limit: Int? = null,
        val since: String? = null,
        val filter: PublicRoomsFilter? = null,
        val includeAllNetworks: Boolean = false,
        val thirdPartyInstanceId: String? = null
)

/**
 * A page of a room directory.
 */
@JsonClass(generateAdapter = true)
data class PublicRoomsResponse(
        @Json(name = "next_batch") val nextBatch: String? = null,
        @Json(name = "prev_batch") val prevBatch: String? = null,
        @Json(name = "chunk") val chunk: List<PublicRoom>? = null,
        @Json(name = "total_room_count_estimate") val totalRoomCountEstimate: Int? = null
)

/**
 * A room of a directory.
 */
@JsonClass(generateAdapter = true)
data class PublicRoom(
        @Json(name = "aliases") val aliases: List<String>? = null,
        @Json(name = "canonical_alias") val canonicalAlias: String? = null,
        @Json(name = "name") val name: String? = null,
        @Json(name = "num_joined_members") val numJoinedMembers: Int = 0,
        @Json(name = "room_id") val roomId: String,
        @Json(name = "topic") val topic: String? = null,
        @Json(name = "world_readable") val worldReadable: Boolean = false,
        @Json(name = "guest_can_join") val guestCanJoin: Boolean = false,
        @Json(name = "avatar_url") val avatarUrl: String? = null
)
