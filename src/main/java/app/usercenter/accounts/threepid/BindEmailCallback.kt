/*
 * Completes an e-mail bind request. On success it resets the view model, refreshes the pending
 * three-pids, clears all three password fields, and posts a bind result plus a navigate-back
 * event. On failure it hands that same result and event to handleFailure.
 */
package app.usercenter.accounts.threepid

import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.identity.ThreePid

class BindEmailCallback(
    val owner: AccountsManagementViewModel,
    val threePid: ThreePid
) : MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        with(owner) {
            resetState()
            updatePending3Pid()
            password.postValue("")
            emailPassword.postValue("")
            msisdnPassword.postValue("")
            operationLive.postValue(ThreePidOperation.BindSuccess(threePid))
            eventLive.postValue(ThreePidEvent.NavigateBack)
        }
    }

    override fun onFailure(failure: Throwable) {
        owner.handleFailure(
            failure,
            ThreePidOperation.BindSuccess(threePid),
            ThreePidEvent.NavigateBack
        )
    }
}
