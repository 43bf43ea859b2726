/*
 * Orders rooms by sortIndex, highest first, by comparing p1 against p0.
 */
package app.contact.group

class RoomIndexComparator : Comparator<RoomListDisplay> {
    override fun compare(p0: RoomListDisplay, p1: RoomListDisplay) =
        compareValues(p1.sortIndex, p0.sortIndex)
}
