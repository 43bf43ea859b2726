/*
 * Handles taps on phone numbers inside collection text by opening the dialer with the tapped
 * number.
 */
package app.collection.adapter

import ai.ralnerel.eachchat.android.collection.v2.CollectionAdapter

import android.content.Intent
import android.net.Uri

import app.ui.widget.ClickableLinkSpan

class CollectionPhoneClickListener(private val adapter: CollectionAdapter): ClickableLinkSpan.TextClickListener {
  override fun onTextClick(url: String) {
    try {
      // ACTION_DIAL only fills in the number, so the user still places the call; an error when
      // starting it is printed.
      val intent = Intent(Intent.ACTION_DIAL)
      val data = Uri.parse("tel:$url")
      intent.data = data
      adapter.context.startActivity(intent)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
