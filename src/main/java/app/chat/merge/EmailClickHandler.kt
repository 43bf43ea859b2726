/*
 * Opens a mail composer for a tapped email address using an ACTION_SENDTO intent with a mailto:
 * URI, started from the adapter's context.
 */
package app.chat.merge

import ai.ralnerel.eachchat.android.chat.room.merge.MergeAdapter
import android.content.Intent
import android.net.Uri
import app.ui.widget.ClickableLinkSpan

class EmailClickHandler(private val adapter : MergeAdapter): ClickableLinkSpan.TextClickListener {
    override fun onTextClick(email: String) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:$email")
            adapter.context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
