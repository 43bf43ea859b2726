package app.util

import q.g.a.a.a.k.p.d.h_2

class EventOrderComparator: Comparator<h_2> {

    override fun compare(o1: h_2, o2: h_2) =
            compareRooms(o1, o2)

    /**
     * Sorts the newest j() value first; items whose f() is null sort last.
     */
    fun compareRooms(o1: h_2, o2: h_2): Int {
        if(o1.f() == null && o2.f() == null) {
            return 0
        }
        else if(o1.f() == null) {
            return 1
        }
        else if(o2.f() == null) {
            return -1
        }

        // The !! throws if d() or j() yields null while f() does not.
        val o1lastTimestamp = o1.f()?.d()?.j()!!
        val o2lastTimestamp = o2.f()?.d()?.j()!!
        return if (o1lastTimestamp > o2lastTimestamp) {
            -1
        } else {
            1
        }
    }
}
