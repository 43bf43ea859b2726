/*
 * Renders a placeholder bubble for a message that could not be decrypted. The bubble includes a
 * request link whose taps are passed to the adapter. The background and text colors depend on
 * whether the message is the user's own, and the link is underlined either way. The summary is
 * always the same fixed string.
 */
package app.chat.render

import android.content.Context
import android.graphics.Paint
import android.widget.TextView
import app.R
import app.chat.room.MessageWrapper
import com.chad.library.adapter.base.BaseViewHolder
import org.matrix.android.sdk.api.session.events.model.Event

class UndecryptedMessageHolder : BaseRender() {
    companion object {
        /**
         * Own messages use the right-hand layout and all others use the left-hand one.
         */
        fun getLayoutRes(isMe: Boolean, isTiled: Boolean = false): Int {
            return if (isMe) R.layout.chat_msg_undecrypt_right_item else R.layout.chat_msg_undecrypt_left_item
        }
    }

    override fun bindContent(
        context: Context,
        helper: BaseViewHolder,
        timelineEventWrap: MessageWrapper,
        keyword: String?,
        isMultiMode: Boolean
    ) {
        helper.setBackgroundRes(
            R.id.text_layout,
            if (!timelineEventWrap.isMine) R.mipmap.message_receivetxt_bubble else R.mipmap.message_sendtxt_bubble
        )
        // Registering the view here sends taps on requestTV to the adapter's item-child click
        // listener, which handles the request.
        helper.addOnClickListener(R.id.requestTV)
        val requestView = helper.getView<TextView>(R.id.requestTV)
        // Own messages show white text and a white link. Others show black text with the link in
        // the linked-text color.
        if (timelineEventWrap.isMine) {
            helper.setTextColor(R.id.text_msg, context.resources.getColor(R.color.white))
            helper.setTextColor(R.id.requestTV, context.resources.getColor(R.color.white))
            // Assigning flags replaces every paint flag with underline alone rather than adding to
            // the existing ones.
            requestView.getPaint().flags = Paint.UNDERLINE_TEXT_FLAG
        } else {
            helper.setTextColor(R.id.text_msg, context.resources.getColor(R.color.black))
            helper.setTextColor(R.id.requestTV, context.resources.getColor(R.color.linkedText))
            requestView.getPaint().flags = Paint.UNDERLINE_TEXT_FLAG
        }
    }

    override fun buildSummary(context: Context, event: Event): String {
        return context.getString(R.string.un_decrypt_message_content)
    }
}
