/*
 * Passes each CallState it observes straight to the activity's handleViewEvents.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.CallActivity
import androidx.lifecycle.Observer

class CallStateObserver2(private val activity: CallActivity) : Observer<CallState> {
    override fun onChanged(it: CallState) {
        activity.handleViewEvents(it)
    }
}
