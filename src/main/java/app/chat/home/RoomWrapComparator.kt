package app.chat.home

import org.matrix.android.sdk.api.session.room.model.Membership

class RoomWrapComparator : Comparator<RoomSummaryWrap> {
  override fun compare(p0: RoomSummaryWrap, p1: RoomSummaryWrap): Int {
    val obj1 = p0?.roomSummary
    val obj2 = p1?.roomSummary
    // INVITE sorts first. With equal membership, or differing membership where neither is INVITE, favourites sort
    // first, then compareByEventTime decides.
    return if (obj2?.membership == obj1?.membership || (obj1?.membership != Membership.INVITE && obj2?.membership != Membership.INVITE)) {
      if (obj1?.isFavourite == true && obj2?.isFavourite == true) {
        compareByEventTime(p0, p1)
      } else if (obj1?.isFavourite == true) {
        -1
      } else if (obj2?.isFavourite == true) {
        1
      } else {
        compareByEventTime(p0, p1)
      }
    } else if (obj1?.membership == Membership.INVITE) {
      -1
    } else {
      1
    }
  }

  fun compareByEventTime(p0: RoomSummaryWrap?, p1: RoomSummaryWrap?): Int {
    val obj1 = p0?.roomSummary
    val obj2 = p1?.roomSummary
    // A null latest event sorts after a non-null one. A later latest event sorts first.
    return if (obj1?.latestEvent == null && obj2?.latestEvent == null) {
      0
    } else if (obj1?.latestEvent == null) {
      1
    } else if (obj2?.latestEvent == null) {
      -1
    } else {
      obj2?.latestEvent?.root?.originServerTs!!.compareTo(obj1?.latestEvent?.root?.originServerTs!!)
    }
  }
}
