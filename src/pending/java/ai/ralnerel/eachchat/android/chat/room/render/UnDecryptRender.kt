/*
 * Renders timeline events that could not be decrypted. The bubble shows a fixed placeholder
 * string, and its background is the receive or send variant depending on whether the current user
 * sent the event. Tapping the request button asks the session's crypto service for the room key.
 */
package ai.ralnerel.eachchat.android.chat.room.render

import ai.ralnerel.eachchat.android.chat.R
import ai.ralnerel.eachchat.android.chat.Service
import ai.ralnerel.eachchat.android.chat.room.TimelineEventWrap
import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import org.matrix.android.sdk.api.session.events.model.Event

class UnDecryptRender : BaseRender() {

    override fun bindData(
        context: Context,
        helper: BaseViewHolder,
        timelineEventWrap: TimelineEventWrap
    ) {
        helper.setBackgroundRes(
            R.id.text_layout,
            if (!timelineEventWrap.isMe) R.mipmap.message_receivetxt_bubble else R.mipmap.message_sendtxt_bubble
        )
        helper.getView<View>(R.id.requestTV).setOnClickListener {
            // Requests the key for the raw root event; no result is awaited or shown here.
            Service.session.cryptoService().requestRoomKeyForEvent(timelineEventWrap.timelineEvent.root)
        }
    }

    override fun getText(context: Context, event: Event): String {
        return context.getString(R.string.un_decrypt_message_content)
    }

    companion object {
        fun getLayout(isMe: Boolean): Int {
            return if (isMe)
                R.layout.chat_msg_undecrypt_right_item
            else
                R.layout.chat_msg_undecrypt_left_item
        }
    }
}
