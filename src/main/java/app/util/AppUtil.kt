package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import java.util.regex.Pattern

object AppUtil {
    /** A telephone number as a whole. */
    @JvmField
    val PHONE_PATTERN: Pattern = Patterns.PHONE

    /** Opens the URL in the browser; the title is not used there. */
    @JvmStatic
    fun openUrl(context: Context, url: String, title: String?) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
