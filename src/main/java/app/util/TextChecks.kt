/*
 * Static text checks: whole-string matches for letters, phone numbers and email addresses, and a
 * count of the chars that fall in the inclusive range 0x4E00..0x9FA5.
 */
package app.util

import android.util.Patterns
import java.util.regex.Pattern

class TextChecks {
    companion object {

        fun isChineseChar(c: Char): Boolean {
            return c >= 0x4E00.toChar() && c <= 0x9FA5.toChar()
        }

        fun isLetters(text: CharSequence?) : Boolean {
            // Null counts as a match here and in isPhone and isEmail, while empty text fails here
            // because + needs at least one letter.
            if(text == null) {
                return true
            }
            val pattern = Pattern.compile("[a-zA-Z]+")
            val matcher = pattern.matcher(text)
            return matcher.matches()
        }

        fun isPhone(text: CharSequence?) : Boolean {
            if(text == null) {
                return true;
            }

            return Patterns.PHONE.matcher(text).matches()
        }

        fun isEmail(text: CharSequence?) : Boolean {
            if(text == null) {
                return true;
            }

            return Patterns.EMAIL_ADDRESS.matcher(text).matches()
        }

        fun chineseCharCount(c: Char): Int {
            return if(isChineseChar(c)) 1 else 0
        }

        fun chineseCount(charSequence: CharSequence?): Int {
            if (charSequence == null || charSequence.isEmpty()) {
                return 0
            }

            var sum = 0
            (0 until charSequence.length).forEach { i ->
                sum += chineseCharCount(charSequence[i])
            }

            return sum
        }
    }

}
