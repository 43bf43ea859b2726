/*
 * Pairs a room member summary with a role, avatar URL and display name that callers can reassign
 * later.
 */
package ai.ralnerel.eachchat.android.chat.room.member

import org.matrix.android.sdk.api.session.room.model.RoomMemberSummary
import org.matrix.android.sdk.api.session.room.powerlevels.Role

/**
 * Equality and hashCode cover all four fields, so reassigning a var changes both.
 */
data class RoomMemberBean(
    val roomMemberSummary: RoomMemberSummary,
    var role: Role,
    var avatarUrl: String?,
    var displayName: String?
)
