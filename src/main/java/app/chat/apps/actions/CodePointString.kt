/*
 * Builds Strings from Unicode code points: both entry points pass an IntArray to newString, which
 * converts all of it, and an invalid code point throws IllegalArgumentException.
 */
package app.chat.apps.actions

class CodePointString {
    companion object {
        @JvmStatic
        fun fromCodePoint(codePoint: Int): String {
            return newString(intArrayOf(codePoint))
        }

        @JvmStatic
        fun fromCodePoints(vararg codePoints: Int): String {
            return newString(codePoints)
        }

        fun newString(codePoints: IntArray): String {
            val length = codePoints.size
            return String(codePoints, 0, length)
        }
    }
}
