package app.chat.room.mention

import app.chat.room.member.RoomMemberBean
import g.j.b.a.b_2
import java.util.Locale

/**
 * Orders members by display name, with null names last.
 */
class DisplayNameComparator : Comparator<RoomMemberBean> {

    override fun compare(o1: RoomMemberBean, o2: RoomMemberBean): Int {
        if (o1.displayName == null) return 1
        if (o2.displayName == null) return -1
        // Compare the lowercase pinyin of both display names
        return b_2.a(o1.displayName!!, "").toLowerCase(Locale.ROOT).compareTo(b_2.a(o2.displayName!!, "").toLowerCase(Locale.ROOT))
    }

}
