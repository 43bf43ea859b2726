package app.account.binding

import ai.ralnerel.eachchat.android.api.SendVerCodeInput
import app.usercenter.accounts.threepid.ThreePidEvent
import org.gallarel.android.sdk.api.MatrixCallback
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.session.identity.ThreePid

class SendVerCodeCallback(
        private val owner: SendVerCodeRequest,
        private val step: ThreePidEvent?
) : MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        owner.viewModel.hideLoading()
        owner.viewModel.updatePendingThreePid()
        step?.let {
            owner.viewModel.events.postValue(step)
        }
        // When toNextStage is set, no code-input screen is requested. Only Msisdn and Email map to
        // an input; other kinds post nothing.
        if (!owner.toNextStage) {
            when (val threePid = owner.threePid) {
                is ThreePid.Msisdn ->
                    owner.viewModel.sendVerCodeInput.postValue(SendVerCodeInput("msisdn", threePid.msisdn))
                is ThreePid.Email ->
                    owner.viewModel.sendVerCodeInput.postValue(SendVerCodeInput("email", threePid.email))
            }
        }
    }

    override fun onFailure(failure: Throwable) {
        // Registration-flow errors go to handleFailure with the step. Other errors are set with
        // value, not postValue, so this path must run on the main thread.
        if (failure is Failure.RegistrationFlowError) {
            owner.viewModel.handleFailure(failure, event = step)
        } else {
            owner.viewModel.loading.value = false
            owner.viewModel.failures.value = failure
        }
    }
}
