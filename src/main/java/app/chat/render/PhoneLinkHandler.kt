/*
 * Link-span handler that opens the dialer with the tapped number filled in, unless clicks are
 * ignored; any failure, including having no dialer app, is only printed.
 */
package app.chat.render

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui.widget.ClickableLinkSpan

class PhoneLinkHandler(
        private val ignoreClick: Boolean,
        private val context: Context
) : ClickableLinkSpan.TextClickListener {
    override fun onTextClick(url: String) {
        try {
            if (ignoreClick)
                return
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$url")
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
