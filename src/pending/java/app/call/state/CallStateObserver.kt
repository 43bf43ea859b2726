/*
 * Forwards each CallViewEvent emitted by the LiveData to the activity's handleViewEvent, null
 * included.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.VideoCallActivity
import androidx.lifecycle.Observer

class CallStateObserver<T>(private val activity: VideoCallActivity) : Observer<CallViewEvent> {

    override fun onChanged(it: CallViewEvent?) {
        activity.handleViewEvent(it)
    }
}
