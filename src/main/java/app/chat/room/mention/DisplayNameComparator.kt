/*
 * Orders room members by the pinyin spelling of their display names, ignoring case.
 */
package app.chat.room.mention

import app.chat.room.member.RoomMemberBean
import com.github.promeg.pinyinhelper.Pinyin
import java.util.Locale

class DisplayNameComparator : Comparator<RoomMemberBean> {

    override fun compare(o1: RoomMemberBean, o2: RoomMemberBean): Int {
        // Members with no display name sort after all named ones, and two nameless members compare
        // equal.
        if (o1.displayName == null) return if (o2.displayName == null) 0 else 1
        if (o2.displayName == null) return -1
        // Compare the lowercase pinyin of both display names
        return Pinyin.toPinyin(o1.displayName!!, "").lowercase(Locale.ROOT).compareTo(Pinyin.toPinyin(o2.displayName!!, "").lowercase(Locale.ROOT))
    }

}
