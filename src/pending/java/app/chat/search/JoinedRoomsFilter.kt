package app.chat.search

import org.gallarel.android.sdk.api.session.room.model.Membership
import q.g.a.a.a.k.p.d_2.a_2

/**
 * Limits the given params to a list holding only Membership.JOIN.
 */
object JoinedRoomsFilter : ((a_2) -> Unit) {
    override fun invoke(roomSummaryQueryParams: a_2) {
        roomSummaryQueryParams.a(listOf(Membership.JOIN))
    }
}
