/*
 * Link-span handler that opens a mailto intent for a tapped address, unless clicks are ignored.
 */
package app.chat.render

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.ActivityNotFoundException
import android.widget.Toast
import app.ui.widget.ClickableLinkSpan

class MailLinkHandler(
        private val ignoreClick: Boolean,
        private val context: Context
) : ClickableLinkSpan.TextClickListener {
    override fun onTextClick(email: String) {
        try {
            // When ignoreClick is set, the tap is consumed and nothing opens.
            if (ignoreClick)
                return
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:$email")
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no app able to handle the mailto intent, a short toast is shown; other
            // exceptions are only printed.
            e.printStackTrace()
            Toast.makeText(context, "No email app found", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
