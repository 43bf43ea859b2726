/*
 * Receives the sender User for a collection row, stores it on the bean and writes the sender name
 * and time into the row's sender text view.
 */
package app.collection.adapter

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean
import ai.ralnerel.eachchat.android.collection.v2.CollectionAdapter

import android.text.Html

import com.chad.library.adapter.base.BaseViewHolder

import app.base.highlightKeyword
import app.collection.ViewIds
import app.rx.SimpleObserver
import app.player.Duration

import org.matrix.android.sdk.api.session.user.model.User

class CollectionSenderObserver(
        private val adapter: CollectionAdapter,
        private val bean: CollectionBean,
        private val holder: BaseViewHolder)
    : SimpleObserver<User>() {
  
  override fun onNext(user: User) {
    // Any failure while binding is swallowed, so the sender view keeps its earlier text.
    try {
      bean.user = user
      // The display name is highlighted against the adapter's keyword, and three non-breaking
      // spaces separate it from the formatted timestamp; Html.fromHtml renders both.
      val name =
          highlightKeyword(bean.displayName, adapter.keyword) +
          "&nbsp;&nbsp;&nbsp;${Duration.formatTimestamp(bean.timestamp)}"
      holder.setText(ViewIds.collection_sender_tv, Html.fromHtml(name))
    } catch (e: Throwable) {

    }
  }
}
