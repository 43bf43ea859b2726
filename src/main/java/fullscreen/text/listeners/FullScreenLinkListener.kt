/*
 * Opens a tapped link through AppUtil.openUrl and adds an http scheme when the link has none; any
 * Throwable is only printed.
 */
package fullscreen.text.listeners

import app.ui.widget.ClickableLinkSpan
import app.util.AppUtil

import ai.ralnerel.eachchat.android.chat.room.fullscreen.FullScreenTextActivity

import java.util.Locale

class FullScreenLinkListener(private val activity: FullScreenTextActivity) :
    ClickableLinkSpan.TextClickListener {

    override fun onTextClick(text: String?) {
        try {
            var web = text
            // Links without a scheme are opened as http
            if (text != null && (!text.uppercase(Locale.ROOT).startsWith("HTTP://")) &&
                    !text.uppercase(Locale.ROOT).startsWith("HTTPS://")
            ) {
                web = "http://$text"
            }
            AppUtil.openUrl(activity, web!!, null)
        } catch (thr: Throwable) {
            thr.printStackTrace()
        }
    }
}
