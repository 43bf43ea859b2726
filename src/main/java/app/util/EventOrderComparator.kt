/*
 * Orders room summaries newest first by the root event's originServerTs, and places rooms that
 * have no latestEvent last.
 */
package app.util

import org.matrix.android.sdk.api.session.room.model.RoomSummary

class EventOrderComparator: Comparator<RoomSummary> {

    override fun compare(o1: RoomSummary, o2: RoomSummary) =
            compareRooms(o1, o2)

    fun compareRooms(o1: RoomSummary, o2: RoomSummary): Int {
        if(o1.latestEvent == null && o2.latestEvent == null) {
            return 0
        }
        else if(o1.latestEvent == null) {
            return 1
        }
        else if(o2.latestEvent == null) {
            return -1
        }

        // A latestEvent with a null root or timestamp throws here. For example, 200 against 100
        // returns -1, so the room at 200 sorts first.
        val o1lastTimestamp = o1.latestEvent?.root?.originServerTs!!
        val o2lastTimestamp = o2.latestEvent?.root?.originServerTs!!
        return if (o1lastTimestamp > o2lastTimestamp) {
            -1
        } else if (o1lastTimestamp == o2lastTimestamp) {
            0
        } else {
            1
        }
    }
}
