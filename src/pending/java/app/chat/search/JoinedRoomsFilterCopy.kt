package app.chat.search

import org.gallarel.android.sdk.api.session.room.model.Membership
import q.g.a.a.a.k.p.d_2.a_2

/**
 * Same behavior as JoinedRoomsFilter: passes a list holding only Membership.JOIN.
 */
object JoinedRoomsFilterCopy : ((a_2) -> Unit) {
    override fun invoke(roomSummaryQueryParams: a_2) {
        roomSummaryQueryParams.a(listOf(Membership.JOIN))
    }
}
