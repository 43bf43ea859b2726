/*
 * Runs a two-step password reset through a LoginWizard: first request the reset for an email, then
 * confirm it. Progress is reported as EmailState events, which also drive submitEnabled.
 */
package app.login.viewmodel

import ai.ralnerel.eachchat.android.kt.exception.DeveloperError
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import org.matrix.android.sdk.api.auth.login.LoginWizard

/**
 * 重设密码BaseViewModel implementation, look for state into EmailState
 */
class ResetPasswordViewModel : BaseViewModel() {
    val events = MutableLiveData<EmailState>()
    /**
     * Starts out enabled, then EmailStateObserver updates it from each event posted to events.
     */
    val submitEnabled = MediatorLiveData<Boolean>().apply {
        value = true
        addSource(events, EmailStateObserver(this))
    }

    fun resetPassword(loginWizard: LoginWizard?, email: String, password: String) {
        // When the wizard is null, an error is set right away and no call is made. The same check
        // guards resetPasswordMailConfirmed.
        loginWizard ?: run {
            this.error.value = DeveloperError("Bad configuration")
            return
        }
        awaitCall({ loginWizard.resetPassword(email, password, it) }) {
            // EmailSent keeps the address the reset was requested for.
            events.postValue(EmailState.EmailSent(email))
        }
    }

    fun resetPasswordMailConfirmed(loginWizard: LoginWizard?) {
        loginWizard ?: run {
            this.error.value = DeveloperError("Bad configuration")
            return
        }
        awaitCall({ loginWizard.resetPasswordMailConfirmed(it) }) {
            // After the confirmation succeeds, the state returns to Idle.
            events.postValue(EmailState.Idle)
        }
    }


}
