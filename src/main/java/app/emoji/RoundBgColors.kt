/*
 * Picks a round background drawable for a string and extracts a leading emoji-like character for
 * short labels. colorIndexFor maps the first character's code onto the three-drawable list.
 * firstEmoji keeps one or two leading chars. containsEmoji scans UTF-16 chars against fixed code
 * point ranges.
 */
package app.emoji

import app.R

class RoundBgColors {

    companion object EmojiHelper {
        private val roundBgColors = listOf(
            R.drawable.green_round_bg,
            R.drawable.blue_round_bg,
            R.drawable.purple_round_bg
        )

        fun getRoundBgColors() = roundBgColors

        /**
         * Returns a drawable id, not an index. For example, 'A' (65) gives 65 % 3 = 2, the purple
         * one, and null or empty gives the green one.
         */
        fun colorIndexFor(string: String?): Int {
            if (string.isNullOrEmpty()) {
                return roundBgColors[0]
            }
            val index = string[0].toInt() % 3
            return roundBgColors[index]
        }

        fun firstEmoji(string: String?): String {
            if (string.isNullOrEmpty()) {
                return ""
            }

            // Two chars are kept when the first two hold an emoji or form a surrogate pair, so a
            // character stored as a surrogate pair is not split.
            return if (string.length > 1 && (containsEmoji(string.substring(0, 2)) || Character.isSurrogatePair(string[0], string[1]))) string.substring(
                0,
                2
            ) else string.substring(0, 1)
        }

        fun containsEmoji(source: String): Boolean {
            val len = source.length
            for (i in 0 until len) {
                val hs = source[i]
                // A high surrogate is combined with the next char into a code point. For example,
                // 0xD83D then 0xDE00 gives 0x3D * 0x400 + 0x200 + 0x10000 = 0x1F600, which lies
                // inside the checked range.
                if (0xd800.toChar() <= hs && 0xdbff.toChar() >= hs) {
                    // A high surrogate in the last position has no partner and is skipped.
                    if (source.length > 1 && i < source.length - 1) {
                        val ls = source[i + 1]
                        val uc = (hs.toInt() - 0xd800) * 0x400 + (ls.toInt() - 0xdc00) + 0x10000
                        if (0x1d000 <= uc && 0x1f77f >= uc) {
                            return true
                        }
                    }
                } else {
                    // non surrogate
                    if (0x2100.toChar() <= hs && 0x27ff.toChar() >= hs && hs != 0x263b.toChar()) {
                        return true
                    } else if (0x2b05.toChar() <= hs && 0x2b07.toChar() >= hs) {
                        return true
                    } else if (0x2934.toChar() <= hs && 0x2935.toChar() >= hs) {
                        return true
                    } else if (0x3297.toChar() <= hs && 0x3299.toChar() >= hs) {
                        return true
                    } else if (hs == 0xa9.toChar() || hs == 0xae.toChar() || hs == 0x303d.toChar() || hs == 0x3030.toChar() || hs == 0x2b55.toChar() || hs == 0x2b1c.toChar() || hs == 0x2b1b.toChar() || hs == 0x2b50.toChar() || hs == 0x231a.toChar()) {
                        return true
                    }
                    // Any char followed by U+20E3 also counts, whatever that char is.
                    if (source.length > 1) {
                        if (i < source.length - 1 && source[i + 1].toChar() == 0x20e3.toChar()) {
                            return true
                        }
                    }
                }

            }
            return false
        }
    }
}
