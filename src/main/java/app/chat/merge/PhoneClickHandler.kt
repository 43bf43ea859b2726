/*
 * Opens the dialer with a tapped phone number filled in through an ACTION_DIAL intent with a tel:
 * URI. Any exception from starting it is only printed.
 */
package app.chat.merge

import ai.ralnerel.eachchat.android.chat.room.merge.MergeAdapter
import android.content.Intent
import android.net.Uri
import app.ui.widget.ClickableLinkSpan

class PhoneClickHandler(private val adapter : MergeAdapter): ClickableLinkSpan.TextClickListener {
    override fun onTextClick(phone: String) {
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:$phone")
            intent.data = data
            adapter.context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
