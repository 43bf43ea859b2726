package app.usercenter.accounts.threepid

import ai.ralnerel.eachchat.android.api.SendVerCodeInput
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.MatrixCallback
import org.gallarel.android.sdk.api.session.identity.ThreePid

class SendVerCodeCallback(
    val owner: AddThreePidContext,
    val event: ThreePidEvent?
) : MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        with(owner.viewModel) {
            resetState()
            updatePendingThreePid()
            event?.let { eventLive.a(it) }

            // A new code is requested only when the owner does not move on to the next stage.
            if (!owner.toNextStage) {
                // Other three-pid kinds return without a request, but the reset and event above
                // have already run.
                val input = when (val threePid = owner.threePid) {
                    is ThreePid.b_2 -> SendVerCodeInput("msisdn", threePid.b())
                    is ThreePid.a_2 -> SendVerCodeInput("email", threePid.b())
                    else -> return
                }
                sendVerCodeLive.a(input)
            }
        }
    }

    override fun a(failure: Throwable) {
        if (failure is Failure.RegistrationFlowError) {
            handleFailureFor(owner.viewModel, failure, event = event)
        } else {
            owner.viewModel.loading.b(false)
            owner.viewModel.errorLive.b(failure)
        }
    }
}
