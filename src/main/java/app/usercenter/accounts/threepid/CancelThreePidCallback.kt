package app.usercenter.accounts.threepid

import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.identity.ThreePid

class CancelThreePidCallback(val viewModel: AccountsManagementViewModel, val threePid: ThreePid, val event: ThreePidEvent?, val onSuccess: (() -> Unit)?) : MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        // The default refresh, reset and event run only when onSuccess is null or returns
        // null.
        if (onSuccess?.invoke() == null) {
            with(viewModel) {
                updatePending3Pid()
                resetState()
                event?.let { eventLive.postValue(it) }
            }
        }
    }

    override fun onFailure(failure: Throwable) {
        viewModel.handleFailure(failure, event = event)
    }
}
