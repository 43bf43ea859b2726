/*
 * A LiveData observer that moves the activity's seek bar to each emitted progress value.
 */
package app.chat.video

import ai.ralnerel.eachchat.android.chat.video.VideoPlayActivity
import androidx.lifecycle.Observer

class SeekBarProgressObserver(private val activity: VideoPlayActivity) : Observer<Int> {
    override fun onChanged(it: Int) {
        activity.binding.seekBar.progress = it
    }
}
