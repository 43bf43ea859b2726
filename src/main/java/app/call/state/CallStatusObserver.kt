/*
 * Writes each non-null string it observes into the activity's call status text view; a null value
 * leaves the current text as it is.
 */
package app.call.state

import ai.ralnerel.eachchat.android.chat.call.CallActivity
import androidx.lifecycle.Observer

class CallStatusObserver(private val activity: CallActivity) : Observer<String?> {
    override fun onChanged(time: String?) {
        if (time == null) {
            return
        }

        val status = activity.binding.callStatusText
        status.text = time
    }
}
