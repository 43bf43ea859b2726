/*
 * Handles taps on links in room setting text: mailto links open a send-to intent, and anything
 * else is opened as a web address through AppUtil.
 */
package app.chat.room.base

import ai.ralnerel.eachchat.android.chat.room.setting.RoomSettingActivity
import android.content.Intent
import android.net.Uri
import app.backup.prefs.TextLinkMovement
import app.util.AppUtil
import java.util.Locale

class LinkClickListener(val activity: RoomSettingActivity) : TextLinkMovement.OnLinkClickListener {
    override fun onLinkClick(url: String?): Boolean {
        try {
            // Null or empty links return false, leaving the tap unhandled.
            if (url.isNullOrEmpty()) {
                return false
            }
            if (url.startsWith("mailto:")) {
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse(url)
                }
                activity.startActivity(intent)
                return true
            }
            // Links without an http(s) scheme are opened as http
            val jumpUrl = if (url.uppercase(Locale.ROOT).startsWith("HTTP://") ||
                url.uppercase(Locale.ROOT).startsWith("HTTPS://")
            ) {
                url
            } else {
                "http://$url"
            }
            AppUtil.openUrl(activity, jumpUrl, null)
        } catch (e: Exception) {
        }
        // Returns true even when opening threw, because any exception above is caught and ignored.
        return true
    }
}
