/*
 * Turns the TURN server answer for a timed-out call into a ConnectionTimeout state on the owning
 * task's view model; both outcomes post the state and log the call session.
 */
package app.call.state

import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.call.TurnServerResponse
import timber.log.Timber

class ConnectionTimeoutTurnServerCallback(callback: ConnectionTimeoutTask) : MatrixCallback<TurnServerResponse> {

    private val owner: ConnectionTimeoutTask = callback

    /**
     * Failure still posts the timeout, with a null response.
     */
    override fun onFailure(failure: Throwable) {
        owner.callManager.viewModel.viewEvents.postValue(CallState.ConnectionTimeout(null))
        Timber.v("## VOIP callState.ConnectionTimeout = " + owner.callSession)
    }

    override fun onSuccess(data: TurnServerResponse) {
        owner.callManager.viewModel.viewEvents.postValue(CallState.ConnectionTimeout(data))
        Timber.v("## VOIP callState.ConnectionTimeout = " + owner.callSession)
    }
}
