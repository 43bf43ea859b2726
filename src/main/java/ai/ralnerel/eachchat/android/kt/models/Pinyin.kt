/*
 * Turns text into upper-case, toneless pinyin for sorting and index letters, with one output
 * format shared by every call.
 */
package ai.ralnerel.eachchat.android.kt.models

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType

private val pinyinFormat = HanyuPinyinOutputFormat().apply {
    caseType = HanyuPinyinCaseType.UPPERCASE
    toneType = HanyuPinyinToneType.WITHOUT_TONE
}

/** The text with each Chinese character written as its (first) pinyin, upper case; other characters stay. */
internal fun pinyinOf(text: String?): String? {
    if (text == null) return null
    val out = StringBuilder()
    for (c in text) {
        // A character that throws or has no reading is kept unchanged, so "A1" comes back as "A1".
        val readings = try {
            PinyinHelper.toHanyuPinyinStringArray(c, pinyinFormat)
        } catch (e: Exception) {
            null
        }
        // Only the first reading of a character with several is used.
        if (readings.isNullOrEmpty()) out.append(c) else out.append(readings[0])
    }
    return out.toString()
}
