package app.call.state

import org.webrtc.SessionDescription

/** Sets the created answer as local description and sends it to the call. */
class LocalSdpObserver(private val owner: AnswerCreationRunnable) : SdpObserverAdapter() {
    override fun onCreateSuccess(sessionDescription: SessionDescription?) {
        if (sessionDescription != null) {
            // A null description does nothing; with no connection the answer is still sent.
            owner.session.connection?.setLocalDescription(EmptySdpObserver() , sessionDescription)
            owner.session.call.b(sessionDescription)
        }
    }
}
