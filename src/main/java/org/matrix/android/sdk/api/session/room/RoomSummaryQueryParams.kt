/*
 * Describes which room summaries to list and tests one summary against that description. The
 * builder holds defaults, roomSummaryQueryParams lets a caller change them in a lambda and then
 * builds the params, and matches requires every condition to hold at once.
 */
package org.matrix.android.sdk.api.session.room

import org.matrix.android.sdk.api.query.QueryStringValue
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.RoomSummary

/**
 * With the default empty lambda the result keeps every builder default, including all Membership
 * values.
 */
fun roomSummaryQueryParams(init: (RoomSummaryQueryParams.Builder.() -> Unit) = {}): RoomSummaryQueryParams {
    return RoomSummaryQueryParams.Builder().apply(init).build()
}

/**
 * Which room summaries to list.
 */
data class RoomSummaryQueryParams(
        val roomId: QueryStringValue,
        val displayName: QueryStringValue,
        val canonicalAlias: QueryStringValue,
        val memberships: List<Membership>
) {

    /**
     * Each string field is checked by its own QueryStringValue, and membership by list
     * containment; all four must pass, so an empty memberships list rejects every summary.
     */
    fun matches(summary: RoomSummary): Boolean =
            roomId.matches(summary.roomId) &&
                    displayName.matches(summary.displayName) &&
                    canonicalAlias.matches(summary.canonicalAlias) &&
                    memberships.contains(summary.membership)

    class Builder {
        var roomId: QueryStringValue = QueryStringValue.IsNotEmpty
        var displayName: QueryStringValue = QueryStringValue.IsNotEmpty
        var canonicalAlias: QueryStringValue = QueryStringValue.NoCondition
        var memberships: List<Membership> = Membership.values().asList()

        fun build() = RoomSummaryQueryParams(roomId, displayName, canonicalAlias, memberships)
    }
}
