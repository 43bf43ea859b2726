/*
 * Orders members by display name converted to lowercase Pinyin, placing members without a name
 * after named ones.
 */
package app.chat.room.member

import com.github.promeg.pinyinhelper.Pinyin

object PinyinComparator : Comparator<RoomMemberBean> {
    override fun compare(o1: RoomMemberBean, o2: RoomMemberBean): Int {

        if (o1.displayName == null) {
            return 1
        }
        if (o2.displayName == null) {
            return -1
        }
        return Pinyin.toPinyin(o1.displayName!!, "").lowercase().compareTo(Pinyin.toPinyin(o2.displayName!!, "").lowercase())
    }
}
