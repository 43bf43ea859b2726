/*
 * Fills a TextView as an avatar placeholder when there is no avatar URL. The background is one of
 * three drawables, chosen from the name's first char, and the text is the name's first char, or
 * its first two chars when they belong together. containsEmoji tests chars against fixed ranges,
 * and firstGlyph applies it to the first two chars.
 */
package app.util

import android.view.View
import android.widget.TextView
import app.resources.DrawableIds

class AvatarPlaceholder {
    companion object Helper {
        val colors = listOf(DrawableIds.green_round_bg, DrawableIds.blue_round_bg, DrawableIds.purple_round_bg)

        fun containsEmoji(source: String): Boolean {
            val len = source.length
            for (i in 0 until len) {
                val hs = source[i]
                if ('\uD800' <= hs && hs <= '\uDBFF') {
                    if (i < source.length - 1) {
                        val ls = source[i + 1]
                        // combine the surrogate pair into one code point
                        val uc = ((hs - '\uD800') * 0x400 + (ls - '\uDC00') + 0x10000).toInt()
                        if (0x1D000 <= uc && uc <= 0x1F77F) {
                            return true
                        }
                    }
                } else {
                    // not a high surrogate
                    if ('\u2100' <= hs && hs <= '\u27FF' && hs != '\u263b') {
                        return true
                    } else if ('\u2B05' <= hs && hs <= '\u2b07') {
                        return true
                    } else if ('\u2934' <= hs && hs <= '\u2935') {
                        return true
                    } else if ('\u3297' <= hs && hs <= '\u3299') {
                        return true
                    } else if (hs == '\u00a9' || hs == '\u00ae' || hs == '\u303d' || hs == '\u3030' || hs == '\u2b55' || hs == '\u2b1c' || hs == '\u2b1b' || hs == '\u2b50' || hs == '\u231a') {
                        return true
                    }
                    if (source.length > 1 && i < source.length - 1 && source[i + 1] == '\u20e3') {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Returns two chars when containsEmoji matches the first two or they form a surrogate pair,
         * so the pair stays whole; otherwise returns one char.
         */
        fun firstGlyph(string: String?): String {
            if(string.isNullOrEmpty()) {
                return ""
            }

            if(string.length > 1) {
                val firstGlyphSplit = string.substring(0, 2)

                if(containsEmoji(firstGlyphSplit) || Character.isSurrogatePair(string[0], string[1])) {
                    return string.subSequence(0, 2).toString()
                }
            }

            return string.subSequence(0, 1).toString()
        }

        fun colorFor(string: String?) : Int {
            if(string.isNullOrEmpty()) {
                return colors[0];
            }

            val first = string[0];
            // Char codes are never negative, so the index is 0 to 2; 'A' (65) gives 65 % 3 = 2,
            // the third drawable.
            return colors[first.code % 3]
        }

        @JvmStatic
        fun bindAvatar(tv: TextView, name: String?, avatarUrl: String?) {
            // Returns without touching tv when a URL exists or the name is blank, so a reused view
            // keeps its earlier visibility, background and text.
            if(!avatarUrl.isNullOrBlank()) {
                return
            }

            if(name.isNullOrBlank()) {
                return
            }

            tv.setVisibility(View.VISIBLE)
            tv.setBackgroundResource(colorFor(name))
            tv.setText(firstGlyph(name))
        }
    }

}
