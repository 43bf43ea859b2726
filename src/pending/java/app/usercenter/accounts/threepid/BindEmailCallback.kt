package app.usercenter.accounts.threepid

import q.g.a.a.a.b_2
import q.g.a.a.a.k.k.d_2

class BindEmailCallback(
    val owner: AccountsManagementViewModel,
    val threePid: d_2
) : b_2<Unit> {

    override fun onSuccess(data: Unit) {
        with(owner) {
            resetState()
            updatePendingThreePid()
            // All three password fields are cleared so no entered password outlives the bind.
            passwordLive.a("")
            emailPasswordLive.a("")
            msisdnPasswordLive.a("")
            operationLive.postValue(ThreePidOperation.BindSuccess(threePid))
            eventLive.postValue(ThreePidEvent.NavigateBack)
        }
    }

    override fun a(failure: Throwable) {
        // Failure gives the handler the same operation and event that a success would emit.
        handleFailureFor(
            owner,
            failure,
            ThreePidOperation.BindSuccess(threePid),
            ThreePidEvent.NavigateBack
        )
    }
}
