/*
 * Writes each non-null duration string to the activity's timeTv; a null value, which startCall
 * sets, leaves the shown text unchanged.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.VideoCallActivity
import androidx.lifecycle.Observer

class CallTimeObserver<T>(private val activity: VideoCallActivity) : Observer<String> {

    override fun onChanged(time: String?) {
        if (time == null) return
        activity.binding.timeTv.setText(time)
    }


}
