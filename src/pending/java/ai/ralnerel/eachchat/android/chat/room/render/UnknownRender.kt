/*
 * Renders a timeline event as one fixed unknown-message string, whatever its content, in a receive
 * or send bubble chosen by whether the current user sent it.
 */
package ai.ralnerel.eachchat.android.chat.room.render

import ai.ralnerel.eachchat.android.chat.R
import ai.ralnerel.eachchat.android.chat.room.TimelineEventWrap
import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import org.matrix.android.sdk.api.session.events.model.Event

class UnknownRender : BaseRender(){

    override fun bindData(
        context: Context,
        helper: BaseViewHolder,
        timelineEventWrap: TimelineEventWrap
    ) {
        // getText ignores the event, so every event bound here shows the same string.
        helper.setText(R.id.text_msg, getText(context, timelineEventWrap.timelineEvent.root))

        helper.setBackgroundRes(
                R.id.text_layout,
                if (!timelineEventWrap.isMe) R.mipmap.message_receivetxt_bubble else R.mipmap.message_sendtxt_bubble
        )
    }

    override fun getText(context: Context, event: Event): String {
        return context.getString(R.string.unknown_message)
    }
}
