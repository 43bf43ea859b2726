/*
 * General completion for an account request. Success clears loading, refreshes pending
 * identifiers, empties the three inputs and then publishes whichever operation and event were
 * given; failure forwards both to the shared handler.
 */
package app.account.binding

import app.usercenter.accounts.threepid.ThreePidEvent
import app.usercenter.accounts.threepid.ThreePidOperation

import org.matrix.android.sdk.api.MatrixCallback

class OperationCallback(private val viewModel: PhoneSettingViewModel, private val operation: ThreePidOperation?, private val event: ThreePidEvent?): MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        viewModel.loading.postValue(false)
        viewModel.updatePendingThreePid()
        viewModel.msisdnAccount.postValue("")
        viewModel.emailAccount.postValue("")
        viewModel.password.postValue("")
        // These are set directly rather than posted, so this must run on the main thread and
        // observers get the values at once.
        operation?.let { viewModel.operations.value = it }
        event?.let { viewModel.events.value = it }
    }

    override fun onFailure(failure: Throwable) {
        viewModel.handleFailure(failure, operation, event)
    }
}
