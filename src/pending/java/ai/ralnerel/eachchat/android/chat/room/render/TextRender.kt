/*
 * Draws a text message row: it sets the body text, listens for long clicks on the bubble, and
 * picks the bubble background by whether the current user sent the message. getLayout uses the
 * same isMe flag to choose between the right and left layouts, and getText supplies the string
 * that is shown.
 */
package ai.ralnerel.eachchat.android.chat.room.render

import ai.ralnerel.eachchat.android.chat.R
import ai.ralnerel.eachchat.android.chat.room.TimelineEventWrap
import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import org.matrix.android.sdk.api.session.events.model.Event

class TextRender : BaseRender() {
    override fun bindData(context: Context, helper: BaseViewHolder, timelineEventWrap: TimelineEventWrap) {
        // The long-click listener is registered on the text_layout id, so the adapter's long-click
        // callback gets that view.
        helper.setText(R.id.text_msg, getText(context, timelineEventWrap.timelineEvent.root))
            .addOnLongClickListener(R.id.text_layout)

        helper.setBackgroundRes(
            R.id.text_layout,
            if (!timelineEventWrap.isMe) {
                R.mipmap.message_receivetxt_bubble
            } else {
                R.mipmap.message_sendtxt_bubble
            }
        )
    }

    companion object {
        fun getLayout(isMe: Boolean): Int {
            return if (isMe) R.layout.chat_msg_text_right_item
            else R.layout.chat_msg_text_left_item
        }
    }

    override fun getText(context: Context, event: Event): String {
        val content = event.clearContent
        // The unknown_message string stays when content is null, has no body, or has a body that
        // is not a String.
        var text = context.getString(R.string.unknown_message)

        if (content != null) {
            text = content["body"] as? String ?: text
        }

        return text
    }
}
