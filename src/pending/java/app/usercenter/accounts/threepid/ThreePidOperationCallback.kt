package app.usercenter.accounts.threepid

import org.gallarel.android.sdk.api.MatrixCallback

class ThreePidOperationCallback(val owner: CancelThreePidContext) : MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        owner.viewModel.apply {
            resetState()
            updatePendingThreePid()
            passwordLive.a("")
            emailPasswordLive.a("")
            msisdnPasswordLive.a("")
            // Operation and event are optional, and a null one is not emitted.
            owner.operation?.let { operationLive.b(it) }
            owner.event?.let { eventLive.b(it) }
        }
    }

    override fun a(failure: Throwable) {
        with(owner) {
            handleFailureFor(viewModel, failure, operation, event)
        }
    }
}
