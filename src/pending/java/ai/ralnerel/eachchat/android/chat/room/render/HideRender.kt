/*
 * Renders hidden messages with a row that binds nothing, and gives summary text that marks deleted
 * messages.
 */
package ai.ralnerel.eachchat.android.chat.room.render

import ai.ralnerel.eachchat.android.chat.R
import ai.ralnerel.eachchat.android.chat.room.TimelineEventWrap
import android.content.Context
import android.text.TextUtils
import com.chad.library.adapter.base.BaseViewHolder
import org.matrix.android.sdk.api.session.events.model.Event

class HideRender : BaseRender() {
  companion object {
    fun getLayout(): Int {
      return R.layout.msg_hide_item
    }
  }

  override fun bindData(context: Context, helper: BaseViewHolder, timelineEventWrap: TimelineEventWrap) {

  }

  override fun getText(context: Context, event: Event): String {
    // A redaction event reads as deleted; so does any other event whose clear content lacks
    // msgtype, while a present msgtype or no clear content gives an empty string.
    return if (TextUtils.equals(event.type, "m.room.redaction")) context.getString(R.string.message_has_deleted)
    else {
      val clear = event.clearContent
      when {
        clear != null -> {
          if (clear.get("msgtype") == null) {
            context.getString(R.string.message_has_deleted)
          } else ""
        }
        else -> ""
      }
    }
  }
}
