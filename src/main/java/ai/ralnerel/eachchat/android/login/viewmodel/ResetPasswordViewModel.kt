/*
 * Runs a two-step password reset through a LoginWizard: resetPassword passes the email and new
 * password, and resetPasswordMailConfirmed finishes the reset afterwards. Each call's completion
 * block, handed to awaitCall, posts its matching event. The event stream in turn drives
 * viewEnabled.
 */
package ai.ralnerel.eachchat.android.login.viewmodel

import ai.ralnerel.eachchat.android.kt.BaseViewModel
import ai.ralnerel.eachchat.android.kt.exception.DeveloperError
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import org.matrix.android.sdk.api.auth.login.LoginWizard

class ResetPasswordViewModel : BaseViewModel() {

    val event = MutableLiveData<ResetPasswordEvent>()

    val viewEnabled: MediatorLiveData<Boolean> = MediatorLiveData()

    init {
        viewEnabled.value = true
        // Disables the view after EmailSent, while the mail confirmation is pending, and
        // re-enables it for PasswordReset.
        viewEnabled.addSource(event) {
            viewEnabled.value = when (it) {
                is ResetPasswordEvent.EmailSent -> false
                else                      -> true
            }
        }
    }

    fun resetPassword(loginWizard: LoginWizard?, email: String, password: String) {
        // A null wizard sets a DeveloperError and makes no call.
        loginWizard ?: return Unit.also { error.value = DeveloperError("Bad configuration") }
        awaitCall(
                { loginWizard.resetPassword(email, password, it) }
        ) { event.postValue(ResetPasswordEvent.EmailSent(email)) }
    }

    fun resetPasswordMailConfirmed(loginWizard: LoginWizard?) {
        loginWizard ?: return Unit.also { error.value = DeveloperError("Bad configuration") }
        awaitCall(
                { loginWizard.resetPasswordMailConfirmed(it) }
        ) { event.postValue(ResetPasswordEvent.PasswordReset) }
    }
}
