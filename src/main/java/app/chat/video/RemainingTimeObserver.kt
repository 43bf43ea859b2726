/*
 * A LiveData observer that writes each emitted string into the activity's remaining time text
 * view.
 */
package app.chat.video

import ai.ralnerel.eachchat.android.chat.video.VideoPlayActivity
import androidx.lifecycle.Observer

class RemainingTimeObserver(private val activity: VideoPlayActivity) : Observer<String> {
    override fun onChanged(it: String) {
        activity.binding.remainingTimeText.text = it
    }
}
