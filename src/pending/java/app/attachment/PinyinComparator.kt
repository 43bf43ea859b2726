/*
 * Orders strings by the section keys that RoomServiceImpl gives for them. Keys that
 * startsWithLetterOf accepts come before those it rejects. Keys in the same group compare by their
 * upper-case forms in the default locale.
 */
package app.attachment

import java.util.Comparator
import java.util.Locale

/**
 * 拼音比较器
 */
internal class PinyinComparator(private val pinyinUtils: RoomServiceImpl) : Comparator<String> {
    override fun compare(lhs: String, rhs: String): Int {
        val pinyin1: String = pinyinUtils.sectionKeyOf(lhs)!!
        val pinyin2: String = pinyinUtils.sectionKeyOf(rhs)!!
        if (pinyinUtils.startsWithLetterOf(pinyin1) && !pinyinUtils.startsWithLetterOf(pinyin2)) {
            return -1
        } else if (!pinyinUtils.startsWithLetterOf(pinyin1) && pinyinUtils.startsWithLetterOf(pinyin2)) {
            return 1
        }
        return (pinyin1.uppercase(Locale.getDefault())).compareTo(pinyin2.uppercase(Locale.getDefault()))
    }
}
