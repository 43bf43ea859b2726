/*
 * Audio focus listener that ignores every focus change it receives.
 */
package app.device

import android.media.AudioManager

object NoOpFocusListener : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        // No-op
    }
}
