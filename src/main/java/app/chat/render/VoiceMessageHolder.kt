/*
 * Renders a voice message bubble with an icon that is animated while the item is selected and
 * static otherwise. The icon's style follows the sender, unless isOwnMessage() is true, in which
 * case the receive style is always used. Click and long-click on the bubble are passed to the
 * adapter.
 */
package app.chat.render

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import app.R
import app.chat.room.MessageWrapper
import com.chad.library.adapter.base.BaseViewHolder
import org.matrix.android.sdk.api.session.events.model.Event

class VoiceMessageHolder : BaseRender() {
    companion object {
        fun getLayoutRes(isMe: Boolean, isTiled: Boolean = false): Int {
            // The tiled layout takes priority over the sender side.
            if (isTiled) return R.layout.chat_msg_voice_tiled_item
            return if (isMe) R.layout.chat_msg_voice_right_item else R.layout.chat_msg_voice_left_item
        }
    }

    /** The tiled layout shows every message on the receiving side. */
    private fun isOwnMessage() = timeHeaderEnabled

    override fun bindContent(
        context: Context,
        helper: BaseViewHolder,
        timelineEventWrap: MessageWrapper,
        keyword: String?,
        isMultiMode: Boolean
    ) {
        // Taps and long presses on the bubble go to the adapter's child click and long-click
        // listeners.
        helper.addOnClickListener(R.id.voice_layout)
            .addOnLongClickListener(R.id.voice_layout)
        val voiceView = helper.getView<ImageView>(R.id.voice_img)
        if (timelineEventWrap.isSelected) {
            // Example: a selected own message with isOwnMessage() false gets the send animation,
            // and with it true gets the receive animation.
            voiceView.clearAnimation()
            val anim = if (isOwnMessage()) {
                R.drawable.message_anim_receive_voice
            } else {
                if (timelineEventWrap.isMine) R.drawable.message_anim_send_voice else R.drawable.message_anim_receive_voice
            }
            voiceView.setBackgroundResource(anim)

            // Starting the animation is left to a pre-draw listener that holds the image view.
            voiceView.getViewTreeObserver().addOnPreDrawListener(
                AnimationStartOnPreDraw(voiceView)
            )
        } else {
            // A recycled view may still be running a frame animation from a previously selected
            // item, so it is stopped before the background is replaced.
            if (voiceView.getBackground() is AnimationDrawable) {
                val animationDrawable = voiceView.getBackground() as AnimationDrawable
                animationDrawable.stop()
            }
            // This mirrors the selected branch, showing the first static frame instead of the
            // animation.
            if (isOwnMessage()) {
                voiceView.setBackgroundResource(R.mipmap.message_receivevoice_receive_1)
                return
            }
            if (timelineEventWrap.isMine) {
                voiceView.setBackgroundResource(R.mipmap.message_send_voice_1)
            } else {
                voiceView.setBackgroundResource(R.mipmap.message_receivevoice_receive_1)
            }
        }
    }

    override fun buildSummary(context: Context, event: Event): String {
        return context.getString(R.string.voice_message_content)
    }
}
