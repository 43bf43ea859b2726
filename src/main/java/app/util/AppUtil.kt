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

    /** A web address in a text. */
    @JvmField
    val URL_PATTERN: Pattern = Patterns.WEB_URL

    /** An e-mail address in a text. */
    @JvmField
    val MAIL_PATTERN: Pattern = Patterns.EMAIL_ADDRESS

    /** Opens the URL in the browser; the title is not used there. */
    /** The subtitle (the title or department) of the user the open business-API chat is with; its presenter sets it. */
    @JvmStatic
    var chatSubtitle: String? = null

    @JvmStatic
    fun openUrl(context: Context, url: String, title: String?) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Whether the dotted version [candidate] (e.g. 2.6.0) comes after [current], number by number. */
    fun isNewerVersion(current: String, candidate: String): Boolean {
        val a = current.split('.').map { it.toIntOrNull() ?: 0 }
        val b = candidate.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return y > x
        }
        return false
    }

    /** The installed version's name (versionName of the package). */
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
