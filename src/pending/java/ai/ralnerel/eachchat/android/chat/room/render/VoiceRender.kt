/*
 * Binds voice message rows. Click and long-click on the voice layout are forwarded to the
 * adapter's listeners. The icon shows a frame animation while the wrapped event is flagged as
 * playing, and a static frame otherwise. The animation is started from a one-shot pre-draw
 * listener after the background is swapped.
 */
package ai.ralnerel.eachchat.android.chat.room.render

import ai.ralnerel.eachchat.android.chat.R
import ai.ralnerel.eachchat.android.chat.room.TimelineEventWrap
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import org.matrix.android.sdk.api.session.events.model.Event

class VoiceRender : BaseRender() {

    override fun bindData(context: Context, helper: BaseViewHolder, timelineEventWrap: TimelineEventWrap) {
        helper.addOnClickListener(R.id.voice_layout).addOnLongClickListener(R.id.voice_layout)

        val view = helper.getView<ImageView>(R.id.voice_img)

        if (timelineEventWrap.isPlaying) {
            view.clearAnimation()
            view.setBackgroundResource(R.drawable.message_anim_receive_voice)

            // Start the animation once the new background is about to be drawn
            view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removed first so the listener runs for a single frame only.
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    // Relies on the background set above being an AnimationDrawable; the isRunning
                    // check keeps a rebind from restarting an animation that is already running.
                    if (!(view.background as AnimationDrawable).isRunning) {
                        (view.background as AnimationDrawable).start()
                    }
                    // Returning false cancels this drawing pass.
                    return false
                }
            })
        } else {
            // Recycled rows reuse the view, so any animation left from an earlier playing state is
            // stopped before the static frame is set.
            if (view.background is AnimationDrawable) {
                (view.background as AnimationDrawable).stop()
            }
            view.setBackgroundResource(R.mipmap.message_receivevoice_receive_1)
        }
    }

    override fun getText(context: Context, event: Event): String {
        return context.getString(R.string.voice_message_content)
    }

    companion object {
        fun getLayout(isMe: Boolean): Int {
            return if (isMe)
                R.layout.chat_msg_voice_right_item
            else
                R.layout.chat_msg_voice_left_item
        }
    }
}
