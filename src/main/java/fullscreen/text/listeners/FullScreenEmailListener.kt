/*
 * Starts a mail draft to the tapped address through a mailto: URI with ACTION_SENDTO, which limits
 * the handlers to email apps; any failure to start is only printed.
 */
package fullscreen.text.listeners

import app.ui.widget.ClickableLinkSpan

import ai.ralnerel.eachchat.android.chat.room.fullscreen.FullScreenTextActivity

import android.content.Intent
import android.net.Uri

class FullScreenEmailListener(private val activity: FullScreenTextActivity) :
    ClickableLinkSpan.TextClickListener {

    override fun onTextClick(email: String) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:$email")
            }
            activity.startActivity(intent)
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }
}
