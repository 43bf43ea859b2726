package app.chat.search

import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams

/**
 * Same behavior as JoinedRoomsFilter: passes a list holding only Membership.JOIN.
 */
object JoinedRoomsFilterCopy : ((RoomSummaryQueryParams.Builder) -> Unit) {
    override fun invoke(roomSummaryQueryParams: RoomSummaryQueryParams.Builder) {
        roomSummaryQueryParams.memberships = listOf(Membership.JOIN)
    }
}
