package app.chat.home

import org.gallarel.android.sdk.api.session.room.model.Membership

class RoomWrapComparator : Comparator<RoomSummaryWrap> {
  override fun compare(p0: RoomSummaryWrap, p1: RoomSummaryWrap): Int {
    val obj1 = p0?.roomSummary
    val obj2 = p1?.roomSummary
    // With differing g(), INVITE sorts first. With equal g(), r() true sorts first, then
    // compareByEventTime decides.
    return if (obj2?.g() == obj1?.g()) {
      if (obj1?.r() == true && obj2.r() == true) {
        compareByEventTime(p0, p1)
      } else if (obj1?.r() == true) {
        -1
      } else if (obj2?.r() == true) {
        1
      } else {
        compareByEventTime(p0, p1)
      }
    } else if (obj1?.g() == Membership.INVITE) {
      -1
    } else {
      1
    }
  }

  fun compareByEventTime(p0: RoomSummaryWrap?, p1: RoomSummaryWrap?): Int {
    val obj1 = p0?.roomSummary
    val obj2 = p1?.roomSummary
    // A null f() sorts after a non-null one. A larger d().j() sorts first.
    return if (obj1?.f() == null && obj2?.f() == null) {
      0
    } else if (obj1?.f() == null) {
      1
    } else if (obj2?.f() == null) {
      -1
    } else if (obj1?.f()?.d()?.j()!! > obj2?.f()?.d()?.j()!!) {
      -1
    } else {
      1
    }
  }
}
