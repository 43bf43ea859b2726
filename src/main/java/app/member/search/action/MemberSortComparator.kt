/*
 * Orders room members by display name, nulls first; every item must be a RoomMemberSummary or the
 * cast throws.
 */
package app.member.search.action

import org.matrix.android.sdk.api.session.room.model.RoomMemberSummary

class MemberSortComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as RoomMemberSummary).displayName, (b as RoomMemberSummary).displayName)
    }
}
