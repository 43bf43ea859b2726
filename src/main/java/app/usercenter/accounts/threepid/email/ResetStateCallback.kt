/*
 * Completes a bind request for one 3PID. On success it clears the inputs and publishes BindSuccess
 * followed by NavigateBack; on failure it passes those same two to handleFailure.
 */
package app.usercenter.accounts.threepid.email

import app.usercenter.accounts.threepid.ThreePidEvent
import app.usercenter.accounts.threepid.ThreePidOperation
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.identity.ThreePid

class ResetStateCallback(
    private val owner: EmailSettingViewModel, private val arg: ThreePid
) : MatrixCallback<Unit> {

    override fun onFailure(failure: Throwable) {
        owner.handleFailure(failure, ThreePidOperation.BindSuccess(arg), ThreePidEvent.NavigateBack)
    }

    override fun onSuccess(data: Unit) {
        owner.resetState()
        owner.updatePending3Pid()
        // postValue lets this run on any thread, but the values are applied later on the main
        // thread, not immediately.
        owner.emailAccount.postValue("")
        owner.emailPassword.postValue("")
        owner.password.postValue("")
        owner.operations.postValue(ThreePidOperation.BindSuccess(arg))
        owner.events.postValue(ThreePidEvent.NavigateBack)
    }
}
