package app.attachment

/**
 * Orders member names by the pinyin of their first character (RoomServiceImpl.sectionKey): names that begin with a
 * letter first, alphabetically, then the rest ("#").
 */
internal class MemberNameComparator(private val service: RoomServiceImpl) : Comparator<String> {
    override fun compare(a: String, b: String): Int {
        val keyA = service.sectionKey(a)
        val keyB = service.sectionKey(b)
        val letterA = service.startsWithLetter(keyA)
        val letterB = service.startsWithLetter(keyB)
        if (letterA != letterB) return if (letterA) -1 else 1
        return keyA.compareTo(keyB, ignoreCase = true)
    }
}
