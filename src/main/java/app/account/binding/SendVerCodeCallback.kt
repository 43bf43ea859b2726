/*
 * Completes a verification-code send. Success clears loading, refreshes pending identifiers and
 * posts the optional step event. When the flow is not moving to the next stage, it also publishes
 * the type and address the code went to.
 */
package app.account.binding

import ai.ralnerel.eachchat.android.user.api.login.SendVerCodeInput
import app.usercenter.accounts.threepid.ThreePidEvent
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.session.identity.ThreePid

class SendVerCodeCallback(
        private val viewModel: PhoneSettingViewModel, private val threePid: ThreePid, private val toNextStage: Boolean,
        private val step: ThreePidEvent?
) : MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        viewModel.loading.postValue(false)
        viewModel.updatePendingThreePid()
        step?.let {
            viewModel.events.postValue(step)
        }
        // For example, a phone identifier publishes type "msisdn" with its number; identifier
        // kinds other than phone and email publish nothing.
        if (!toNextStage) {
            when (threePid) {
                is ThreePid.Msisdn ->
                    viewModel.verCodeResult.postValue(SendVerCodeInput("msisdn", threePid.msisdn))
                is ThreePid.Email ->
                    viewModel.verCodeResult.postValue(SendVerCodeInput("email", threePid.email))
            }
        }
    }

    override fun onFailure(failure: Throwable) {
        // Only registration-flow errors use the shared handler; any other failure just stops
        // loading and is published, set directly, so this path needs the main thread.
        if (failure is Failure.RegistrationFlowError) {
            viewModel.handleFailure(failure, event = step)
        } else {
            viewModel.loading.value = false
            viewModel.failures.value = failure
        }
    }
}
