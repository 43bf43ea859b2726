package app.base

import android.text.Html
import android.widget.TextView

/** Shows a text written in HTML (the invite titles mark an encrypted room with a font colour). */
object HtmlTextHelper {
    @JvmStatic
    fun setHtmlText(view: TextView, html: String?) {
        view.text = html?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
    }
}
