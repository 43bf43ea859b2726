/*
 * Orders room summaries for the home list. Invites come first. The other rooms are grouped as
 * favourites, then untagged rooms, then low-priority rooms, and each group is ordered by its
 * latest event.
 */
package app.chat.home

import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.RoomSummary

class RoomSummaryComparator(): Comparator<RoomSummary> {
    override fun compare(o1: RoomSummary, o2: RoomSummary): Int {
        // Invites come before all other rooms; the remaining pairs compare by tags.
        return if (o2.membership == o1.membership ||
                (o1.membership != Membership.INVITE && o2.membership != Membership.INVITE)) {
            when {
                // Favourite is tested before low priority, so a room tagged with both sorts with
                // the favourites.
                o1.isFavourite && o2.isFavourite -> compareByActivity(o1, o2)
                o1.isFavourite -> -1
                o2.isFavourite -> 1
                o1.isLowPriority && o2.isLowPriority -> compareByActivity(o1, o2)
                o1.isLowPriority -> 1
                o2.isLowPriority -> -1
                else -> compareByActivity(o1, o2)
            }

        } else {
            // Always put invites on top
            if (o1.membership == Membership.INVITE) -1 else 1
        }
    }

    fun compareByActivity(o1: RoomSummary, o2: RoomSummary): Int {
        val o1Latest = o1.latestEvent
        val o2Latest = o2.latestEvent

        // Newer rooms come first. With timestamps 200 and 100, o2's 100.compareTo(200) gives -1,
        // so o1 sorts first. A room without a latest event sorts after any room that has one.
        return when {
            o1Latest == null && o2Latest == null -> 0
            o1Latest == null -> 1
            o2Latest == null -> -1
            else -> o2Latest.root?.originServerTs!!.compareTo(o1Latest.root?.originServerTs!!)

        }
    }
}
