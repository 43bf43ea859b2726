/*
 * Orders members by display name in natural String order, with null names and null members first.
 */
package app.chat.room.mention

import org.matrix.android.sdk.api.session.room.model.RoomMemberSummary

class NameComparator<T : RoomMemberSummary> : Comparator<T> {

    override fun compare(o1: T?, o2: T?): Int {
        return compareValues(o1?.displayName, o2?.displayName)
    }

}
