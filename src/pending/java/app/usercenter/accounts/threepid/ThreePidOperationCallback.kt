package app.usercenter.accounts.threepid

import q.g.a.a.a.b_2

class ThreePidOperationCallback(val owner: CancelThreePidContext) : b_2<Unit> {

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
