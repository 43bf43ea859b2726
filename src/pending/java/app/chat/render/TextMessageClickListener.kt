package app.chat.render

import ai.ralnerel.eachchat.android.chat.room.fullscreen.FullScreenTextActivity
import android.view.View

/**
 * The body is read from the source at tap time, not copied when the listener is built.
 */
class TextMessageClickListener(private val source: MessageItemContext) : View.OnClickListener {
    override fun onClick(v: View?) {
        FullScreenTextActivity.start(source.messageContent.body)
    }
}
