/*
 * Renders a call-hangup event as a chat row and builds its one-line summary. bindContent first
 * picks the row background from the tiled flag and the sender side. It then reads the event
 * content as CallHangupContent to choose busy, duration or cancelled text, and adds a video or
 * voice icon only when isVideo is set. buildSummary reads the same content but looks only at
 * isVideo. getLayoutId picks the row layout.
 */
package app.chat.render

import app.R
import app.util.DensityUtils
import app.chat.room.MessageWrapper
import app.device.RxTimer
import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.events.model.toModel
import org.matrix.android.sdk.api.session.room.model.call.CallHangupContent

class CallMessageProvider : BaseRender() {
    /**
     * Used here only to turn the call duration into text.
     */
    private val textHelper = RxTimer()

    override fun bindContent(
        context: Context,
        helper: BaseViewHolder,
        timelineEventWrap: MessageWrapper,
        keyword: String?,
        isMultiMode: Boolean,
    ) {
        // The tiled flag takes precedence; only outside tiled mode does the background depend on
        // whether the message is the user's own.
        if (timeHeaderEnabled) {
            helper.setBackgroundRes(R.id.call_layout, R.drawable.msg_tiled_bg)
        } else if (timelineEventWrap.isMine) {
            helper.setBackgroundRes(R.id.call_layout, R.drawable.message_receivetxt_bg)
        } else {
            helper.setBackgroundRes(R.id.call_layout, R.drawable.message_sendtxt_bg)
        }

        // Registers the call row as a child click target on the holder, so the adapter's
        // child-click handling receives taps on it.
        helper.addOnClickListener(R.id.call_layout)

        val textView = helper.getView<TextView>(R.id.text_msg)
        textView.setTextColor(ContextCompat.getColor(context, R.color.black))
        // toModel can yield null when the content doesn't parse, so every check below uses safe
        // calls; null content ends in the cancelled text and no icon.
        val content =
            timelineEventWrap.timelineEvent.root.content.toModel<CallHangupContent>()
        // 对方忙线
        if (content?.reason == CallHangupContent.Reason.USER_BUSY) {
            // Busy text is worded by side: the user's own message shows the other party as busy,
            // others show the busy-line text.
            if (timelineEventWrap.isMine) {
                textView.text = context.getText(R.string.other_party_busy)
            } else {
                textView.text = context.getText(R.string.busy_line)
            }
        } else if (content?.isVideo != null && content.duration != 0L) {
            // Reached only when isVideo is present and the duration isn't zero; the label and the
            // formatted duration are joined by one space.
            textView.text = String.format(
                "%s %s",
                context.getString(R.string.call_duration),
                textHelper.formatDuration(content.duration),
            )
        } else {
            // Every other case, including null content, a null isVideo or a zero duration, reads
            // as cancelled, worded by whether the message is the user's own.
            textView.text =
                context.getString(if (timelineEventWrap.isMine) R.string.call_cancel else R.string.other_call_cancel)
        }

        // Clearing the drawables when isVideo is null removes any icon left on a reused view;
        // otherwise the left icon is set with 4dp padding.
        if (content?.isVideo == null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                if (content.isVideo!!)
                    R.mipmap.video_call_black_icon
                else
                    R.mipmap.voice_call_black_icon, 0, 0, 0
            )
            textView.compoundDrawablePadding =
                DensityUtils.dpToPx(context, 4f)
        }
    }

    companion object {
        /**
         * isTiled is checked first, so a tiled row ignores isMe.
         */
        fun getLayoutId(isMe: Boolean, isTiled: Boolean = false): Int {
            return when {
                isTiled -> R.layout.chat_msg_call_tiled_item
                isMe -> R.layout.chat_msg_call_right_item
                else -> R.layout.chat_msg_call_left_item
            }
        }
    }

    /**
     * Unlike bindContent, the summary ignores reason and duration; null content or a null isVideo
     * gives the call-ended text.
     */
    override fun buildSummary(context: Context, event: Event): String {
        val content =
            event.content.toModel<CallHangupContent>()
        return if (content?.isVideo == null) {
            context.getString(R.string.call_ended)
        } else {
            if (content.isVideo!!)
                context.getString(R.string.video_call_content)
            else
                context.getString(R.string.voice_call_content)
        }
    }
}
