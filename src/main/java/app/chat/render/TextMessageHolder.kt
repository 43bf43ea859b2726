/*
 * Renders a text bubble whose text color and background depend on whether the message is the
 * user's own. The text comes from buildSummary rather than from the message body.
 */
package app.chat.render

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import app.R
import app.chat.room.MessageWrapper
import com.chad.library.adapter.base.BaseViewHolder
import org.matrix.android.sdk.api.session.events.model.Event

class TextMessageHolder : BaseRender() {
    override fun bindContent(
        context: Context,
        helper: BaseViewHolder,
        timelineEventWrap: MessageWrapper,
        keyword: String?,
        isMultiMode: Boolean
    ) {
        val tv = helper.getView<TextView>(R.id.text_msg)
        // Own messages use white text and all others use black. The background below is picked
        // from the same flag.
        if (timelineEventWrap.isMine) {
            tv.setTextColor(context.resources.getColor(R.color.white))
        } else {
            tv.setTextColor(context.resources.getColor(R.color.black))
        }
        helper.setText(
            R.id.text_msg,
            buildSummary(context, timelineEventWrap.timelineEvent.root)
        )
        helper.setBackgroundRes(
            R.id.text_layout,
            if (!timelineEventWrap.isMine) R.drawable.message_sendtxt_bg else R.drawable.message_receivetxt_bg
        )
    }

    /**
     * Call-answer events get the voice-call text, and every other type gets the generic
     * unknown-message text.
     */
    override fun buildSummary(context: Context, event: Event): String {
        // TextUtils.equals returns false for a null type, so events without a type fall through to
        // the unknown text.
        if (TextUtils.equals(event.type, "m.call.answer")) {
            return context.getString(R.string.voice_call_content)
        }
        return context.getString(R.string.unknown_message)
    }
}
