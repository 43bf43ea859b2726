package app.collection.adapter

import ai.ralnerel.eachchat.android.collection.v2.CollectionAdapter

import java.util.Locale

import app.ui.widget.ClickableLinkSpan
import app.util.AppUtil

class CollectionLinkClickListener(private val adapter: CollectionAdapter): ClickableLinkSpan.TextClickListener {
  override fun onTextClick(url: String?) {
    try {
      // links without a scheme are opened as http
      val finalUrl = if (url == null || url.toUpperCase(Locale.ROOT).startsWith("HTTP://")
        || url.toUpperCase(Locale.ROOT).startsWith("HTTPS://")
      ) {
        url
      } else {
        "http://$url"
      }
      AppUtil.openUrl(adapter.context, finalUrl, null)
    } catch (e: Throwable) {
      e.printStackTrace()
    }
  }
}
