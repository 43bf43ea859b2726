package app.call.state

import q.g.a.a.a.k.d.b_2
import java.util.TimerTask

class ConnectionTimeoutTask(val callManager: CallStateListener, val callSession: b_2) : TimerTask() {
    /**
     * Runs on the Timer thread; does nothing when session, or what j() returns, is null.
     */
    override fun run() {
        callManager.viewModel.session?.j()?.a(TurnServerCallback2(this))
    }
}
