package app.chat.render

import ai.ralnerel.eachchat.android.chat.room.fullscreen.FullScreenTextActivity
import android.view.View

/**
 * Opens the text captured when the listener was built, not a value read at tap time.
 */
class FullScreenTextClickListener(val text: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        FullScreenTextActivity.start(text)
    }
}
