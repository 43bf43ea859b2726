package app.call.state

import ai.ralnerel.eachchat.android.chat.call.CallActivity
import app.ui.binding.CallOverlayBase
import androidx.lifecycle.Observer

class CallStatusObserver(private val activity: CallActivity) : Observer<String?> {
    override fun onChanged(time: String?) {
        // Null leaves the previous status text in place.
        if (time == null) {
            return
        }

        // This cast throws for any other binding type.
        val status = (activity.binding as CallOverlayBase).callStatusText
        status.text = time
    }
}
