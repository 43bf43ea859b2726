/*
 * Describes which members of a room to list and tests one member summary against it. The builder
 * holds defaults, roomMemberQueryParams applies the caller's lambda and builds the params, and
 * matches needs the caller's own user id to apply excludeSelf.
 */
package org.matrix.android.sdk.api.session.room.members

import org.matrix.android.sdk.api.query.QueryStringValue
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.RoomMemberSummary

fun roomMemberQueryParams(init: (RoomMemberQueryParams.Builder.() -> Unit) = {}): RoomMemberQueryParams =
        RoomMemberQueryParams.Builder().apply(init).build()

/**
 * Which members of a room to list.
 */
data class RoomMemberQueryParams(
        val displayName: QueryStringValue,
        val memberships: List<Membership>,
        val userId: QueryStringValue,
        val excludeSelf: Boolean
) {
    // A member without a display name is matched on its user id instead. excludeSelf rejects only
    // the entry whose userId equals myUserId, so with excludeSelf false myUserId has no effect.
    fun matches(member: RoomMemberSummary, myUserId: String): Boolean =
            displayName.matches(member.displayName ?: member.userId) &&
                    userId.matches(member.userId) &&
                    memberships.contains(member.membership) &&
                    !(excludeSelf && member.userId == myUserId)

    class Builder {
        var userId: QueryStringValue = QueryStringValue.NoCondition
        var displayName: QueryStringValue = QueryStringValue.IsNotEmpty
        var memberships: List<Membership> = Membership.values().asList()
        var excludeSelf: Boolean = false

        // The constructor takes displayName first and userId third, unlike the builder's field
        // order; build passes them by position.
        fun build() = RoomMemberQueryParams(displayName, memberships, userId, excludeSelf)
    }
}
