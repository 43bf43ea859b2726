/*
 * Handles the result of cancelling a pending identifier addition. Failures go to handleFailure
 * with the stored event. On success, a caller-supplied lambda replaces the default refresh, reset
 * and event posting.
 */
package app.usercenter.accounts.threepid.email

import app.usercenter.accounts.threepid.ThreePidEvent
import org.matrix.android.sdk.api.MatrixCallback

class CancelThreePidCallback(
    private val viewModel: EmailSettingViewModel,
    private val event: ThreePidEvent?,
    private val onSuccess: (() -> Unit)?,
) :
    MatrixCallback<Unit> {

    override fun onFailure(failure: Throwable) {
        viewModel.handleFailure(failure, null, event)
    }

    override fun onSuccess(data: Unit) {
        // invoke() returns Unit, which is non-null, so this block runs only when no onSuccess
        // lambda was passed.
        if (onSuccess?.invoke() == null) {
            viewModel.updatePending3Pid()

            viewModel.resetState()

            event?.let {
                viewModel.events.postValue(it)
            }
        }
    }
}
