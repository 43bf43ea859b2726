/*
 * Finishes a verification-code request for a three-pid. Success resets the view model, refreshes
 * the pending three-pids and posts the optional event. Failures are split between handleFailure
 * and a direct error report.
 */
package app.usercenter.accounts.threepid

import ai.ralnerel.eachchat.android.user.api.login.SendVerCodeInput
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.identity.ThreePid

class SendVerCodeCallback(
    val viewModel: AccountsManagementViewModel,
    val threePid: ThreePid,
    val toNextStage: Boolean,
    val event: ThreePidEvent?
) : MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        with(viewModel) {
            resetState()
            updatePending3Pid()
            event?.let { eventLive.postValue(it) }

            // Only when not moving to the next stage is a SendVerCodeInput posted. A three-pid
            // other than Msisdn or Email returns from onSuccess here, after the reset and event
            // have already run.
            if (!toNextStage) {
                val input = when (val threePid = threePid) {
                    is ThreePid.Msisdn -> SendVerCodeInput("msisdn", threePid.value)
                    is ThreePid.Email -> SendVerCodeInput("email", threePid.value)
                    else -> return
                }
                verCodeResult.postValue(input)
            }
        }
    }

    override fun onFailure(failure: Throwable) {
        // Registration flow errors go through handleFailure with the event; any other failure
        // stops loading and publishes the error as is.
        if (failure is Failure.RegistrationFlowError) {
            viewModel.handleFailure(failure, event = event)
        } else {
            viewModel.loading.setValue(false)
            viewModel.errorLive.setValue(failure)
        }
    }
}
