/*
 * Opens a tapped link from the change-password screen through AppUtil. A scheme is added first
 * when the link has neither http nor https.
 */
package app.usercenter.password

import ai.ralnerel.eachchat.android.usercenter.settings.password.ChangePasswordActivity
import app.ui.widget.ClickableLinkSpan
import app.util.AppUtil
import java.util.Locale

class OpenUrlCallback(private val activity: ChangePasswordActivity) : ClickableLinkSpan.TextClickListener {
    override fun onTextClick(url: String?) {
        var jumpUrl = url
        try {
            // Links without a scheme are opened as http
            if (url != null && !url.uppercase(Locale.ROOT).startsWith("HTTP://")
                && !url.uppercase(Locale.ROOT).startsWith("HTTPS://")
            ) {
                jumpUrl = "http://$url"
            }
            // A null url returns here without opening anything, and any error thrown while opening
            // is only printed.
            AppUtil.openUrl(activity, jumpUrl ?: return, null)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
