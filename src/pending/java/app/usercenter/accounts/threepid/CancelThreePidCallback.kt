package app.usercenter.accounts.threepid

import org.gallarel.android.sdk.api.MatrixCallback

class CancelThreePidCallback(val owner: CancelThreePidRequest) : MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        // The default refresh, reset and event run only when owner.onSuccess is null or returns
        // null.
        if (owner.onSuccess?.invoke() == null) {
            with(owner.viewModel) {
                updatePendingThreePid()
                resetState()
                owner.event?.let { eventLive.a(it) }
            }
        }
    }

    override fun a(failure: Throwable) {
        with(owner) {
            handleFailureFor(viewModel, failure, event = event)
        }
    }
}
