/*
 * Works as a function that configures a room summary query builder, narrowing its membership
 * filter to joined rooms only.
 */
package app.chat.search

import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.RoomSummaryQueryParams

object JoinedRoomsFilter : ((RoomSummaryQueryParams.Builder) -> Unit) {
    override fun invoke(roomSummaryQueryParams: RoomSummaryQueryParams.Builder) {
        roomSummaryQueryParams.memberships = listOf(Membership.JOIN)
    }
}
