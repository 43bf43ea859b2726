/*
 * Releases the given CallSoundPlayer's media player once the tone finishes.
 */
package app.call.ui

import android.media.MediaPlayer

class CompletionListener(val player: CallSoundPlayer) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player_: MediaPlayer) {
        player.release()
    }
}
