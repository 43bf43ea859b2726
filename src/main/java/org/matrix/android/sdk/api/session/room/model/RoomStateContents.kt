package org.matrix.android.sdk.api.session.room.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.matrix.android.sdk.api.session.events.model.UnsignedData

/** Content of m.room.name. */
@JsonClass(generateAdapter = true)
data class RoomNameContent(@Json(name = "name") val name: String? = null)

/** Content of m.room.topic. */
@JsonClass(generateAdapter = true)
data class RoomTopicContent(@Json(name = "topic") val topic: String? = null)

/** Content of m.room.avatar. */
@JsonClass(generateAdapter = true)
data class RoomAvatarContent(@Json(name = "url") val avatarUrl: String? = null)

/** Content of m.room.canonical_alias. */
@JsonClass(generateAdapter = true)
data class RoomCanonicalAliasContent(
        @Json(name = "alias") val canonicalAlias: String? = null,
        @Json(name = "alt_aliases") val alternativeAliases: List<String>? = null
)

/** Content of m.room.join_rules. */
@JsonClass(generateAdapter = true)
data class RoomJoinRulesContent(@Json(name = "join_rule") val joinRules: RoomJoinRules? = null)

/** Content of m.room.history_visibility. */
@JsonClass(generateAdapter = true)
data class RoomHistoryVisibilityContent(@Json(name = "history_visibility") val historyVisibility: RoomHistoryVisibility? = null)

/** Content of m.room.guest_access. */
@JsonClass(generateAdapter = true)
data class RoomGuestAccessContent(@Json(name = "guest_access") val guestAccess: GuestAccess? = null)

/** Content of m.room.encryption. */
@JsonClass(generateAdapter = true)
data class EncryptionEventContent(@Json(name = "algorithm") val algorithm: String? = null)

/** Content of m.room.member. */
@JsonClass(generateAdapter = true)
data class RoomMemberContent(
        @Json(name = "membership") val membership: Membership,
        @Json(name = "reason") val reason: String? = null,
        @Json(name = "displayname") val displayName: String? = null,
        @Json(name = "avatar_url") val avatarUrl: String? = null,
        @Json(name = "is_direct") val isDirect: Boolean = false,
        @Json(name = "unsigned") val unsignedData: UnsignedData? = null
)
