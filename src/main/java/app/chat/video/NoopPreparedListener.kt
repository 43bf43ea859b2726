/*
 * Supplies one shared MediaPlayer prepared listener that does nothing when it is called.
 */
package app.chat.video

import android.media.MediaPlayer

object NoopPreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
    }
}
