/*
 * Handles taps on links inside collection text by opening them in the in-app web route, using the
 * adapter's context.
 */
package app.collection.adapter

import ai.ralnerel.eachchat.android.collection.v2.CollectionAdapter

import java.util.Locale

import app.ui.widget.ClickableLinkSpan

import com.alibaba.android.arouter.launcher.ARouter

class CollectionLinkClickListener(private val adapter: CollectionAdapter): ClickableLinkSpan.TextClickListener {
  override fun onTextClick(url: String?) {
    try {
      // links without a scheme are opened as http
      val finalUrl = if (url == null || url.uppercase(Locale.ROOT).startsWith("HTTP://")
        || url.uppercase(Locale.ROOT).startsWith("HTTPS://")
      ) {
        url
      } else {
        "http://$url"
      }
      ARouter.getInstance().build("/base/web").withString("url", finalUrl).navigation(adapter.context)
    } catch (e: Throwable) {
      e.printStackTrace()
    }
  }
}
