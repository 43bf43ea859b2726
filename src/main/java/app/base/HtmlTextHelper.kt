package app.base

import android.widget.TextView
import app.util.HtmlUtils

/** Shows a text written in HTML (the invite titles mark an encrypted room with a font colour). */
object HtmlTextHelper {
    @JvmStatic
    fun setHtmlText(view: TextView, html: String?) {
        view.text = html?.let { HtmlUtils.fromHtml(it) }
    }
}
