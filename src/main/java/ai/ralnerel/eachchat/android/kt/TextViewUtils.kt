/*
 * Binding adapter behind app:htmlText that renders an HTML string into a TextView.
 */
package ai.ralnerel.eachchat.android.kt

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.widget.TextView

import androidx.databinding.BindingAdapter

import kotlin.jvm.JvmStatic

object TextViewUtils {

    @JvmStatic
    @BindingAdapter("app:htmlText")
    fun htmlText(textView: TextView?, source: String?) {
        // Null or blank input is set as-is, without HTML parsing.
        if (source.isNullOrBlank()) {
            textView?.text = source
            return
        }
        // API 24 and later use the flags overload; older versions use the single-argument form.
        val text: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(source)
        }

        textView?.text = text

    }

}
