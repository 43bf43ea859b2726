/*
 * Converts HTML text to styled Spanned text, using the legacy-mode flag on API 24 and later and
 * the single-argument call below that; stripHtml gives an empty string for null or empty input.
 */
package app.util

import android.os.Build
import android.text.Html
import android.text.Spanned

class HtmlUtils {
    companion object {
        fun fromHtml(string: String): Spanned {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(string,
                Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(string)
        }

        /** The text of an HTML string, without its tags. */
        fun stripHtml(string: String?): String = if (string.isNullOrEmpty()) "" else fromHtml(string).toString()
    }
}
