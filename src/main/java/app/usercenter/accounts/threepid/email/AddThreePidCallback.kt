/*
 * Reports the result of adding a third-party identifier (email or phone) back through the
 * EmailSettingViewModel's LiveData fields. On success it clears the pending state, refreshes the
 * pending list and posts the event prepared by addThreePid. When toNextStage is false it also
 * posts a verification-code request. On failure it either hands the error to handleFailure or
 * simply stops loading and publishes it.
 */
package app.usercenter.accounts.threepid.email

import ai.ralnerel.eachchat.android.user.api.login.SendVerCodeInput
import app.usercenter.accounts.threepid.ThreePidEvent
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.identity.ThreePid

class AddThreePidCallback(
    private val viewModel: EmailSettingViewModel,
    private val threePid: ThreePid,
    private val toNextStage: Boolean,
    val event: ThreePidEvent?,
) : MatrixCallback<Unit> {
    override fun onFailure(failure: Throwable) {
        // A RegistrationFlowError means the server wants interactive auth, so handleFailure
        // decides between a password prompt and an unsupported-SSO error.
        if (failure is Failure.RegistrationFlowError) {
            viewModel.handleFailure(failure, null, event)
        } else {
            viewModel.loading.setValue(false)
            viewModel.failures.setValue(failure)
        }
    }

    override fun onSuccess(data: Unit) {
        viewModel.resetState()
        viewModel.updatePending3Pid()
        event?.let {
            viewModel.events.postValue(it)
        }

        if (!toNextStage) {
            var type = ""
            var content = ""
            when (threePid) {
                is ThreePid.Msisdn -> {
                    type = "msisdn"
                    content = threePid.value
                }
                is ThreePid.Email -> {
                    type = "email"
                    content = threePid.value
                }
                else -> return
            }
            viewModel.verCodeResult.postValue(SendVerCodeInput(type, content))
        }
    }
}
