/*
 * Handles the result of a general three-pid change. Success resets state, refreshes pending
 * entries, clears the three password fields and sets the optional operation and event. Failure
 * forwards both to handleFailure.
 */
package app.usercenter.accounts.threepid

import org.matrix.android.sdk.api.MatrixCallback

class ThreePidOperationCallback(val viewModel: AccountsManagementViewModel, val operation: ThreePidOperation?, val event: ThreePidEvent?) : MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        viewModel.apply {
            resetState()
            updatePending3Pid()
            password.postValue("")
            emailPassword.postValue("")
            msisdnPassword.postValue("")
            operation?.let { operationLive.setValue(it) }
            event?.let { eventLive.setValue(it) }
        }
    }

    override fun onFailure(failure: Throwable) {
        viewModel.handleFailure(failure, operation, event)
    }
}
