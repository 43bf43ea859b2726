/*
 * Orders rooms by descending sortIndex and is used to sort the full room list.
 */
package app.contact.group

class RoomRankComparator : Comparator<RoomListDisplay> {
    override fun compare(p0: RoomListDisplay, p1: RoomListDisplay) =
        compareValues(p1.sortIndex, p0.sortIndex)
}
