/*
 * Opens the dialer with the tapped number filled in through a tel: URI. ACTION_DIAL leaves placing
 * the call to the user, and any failure to start the dialer is only printed.
 */
package fullscreen.text.listeners

import app.ui.widget.ClickableLinkSpan

import ai.ralnerel.eachchat.android.chat.room.fullscreen.FullScreenTextActivity

import android.content.Intent
import android.net.Uri

class FullScreenDialListener(private val activity: FullScreenTextActivity) :
    ClickableLinkSpan.TextClickListener {

    override fun onTextClick(text: String) {
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:$text")
            intent.data = data
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
