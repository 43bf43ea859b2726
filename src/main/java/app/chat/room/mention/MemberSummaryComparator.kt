/*
 * Orders member summaries by display name using case-sensitive String order.
 */
package app.chat.room.mention

import org.matrix.android.sdk.api.session.room.model.RoomMemberSummary

class MemberSummaryComparator : Comparator<RoomMemberSummary> {

    override fun compare(o1: RoomMemberSummary, o2: RoomMemberSummary): Int {
        // Null names sort first, the reverse of DisplayNameComparator.
        if (o1.displayName == null) return if (o2.displayName == null) 0 else -1
        if (o2.displayName == null) return 1
        return o1.displayName!!.compareTo(o2.displayName!!)
    }

}
