package app.call.state

import ai.ralnerel.eachchat.android.chat.call.CallActivity
import c.s.J

class CallStateObserver2(private val activity: CallActivity) : J<KeyRotator> {
    /**
     * Forwards every emitted value to the activity unchanged.
     */
    override fun a(it: KeyRotator) {
        activity.handleViewEvent(it)
    }
}
