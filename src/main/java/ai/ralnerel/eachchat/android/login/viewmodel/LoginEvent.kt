/*
 * Closed set of login events: a successful flow lookup, a signed-in Session, an unsupported mode,
 * web login credentials and a forgot-password request.
 */
package ai.ralnerel.eachchat.android.login.viewmodel

import org.matrix.android.sdk.api.auth.data.Credentials
import org.matrix.android.sdk.api.auth.data.LoginFlowResult
import org.matrix.android.sdk.api.session.Session

sealed class LoginEvent {

    // register
    sealed class RegisterEvent : LoginEvent() {

    }

    // login
    data class LoginFlowSuccess(val result: LoginFlowResult.Success) : LoginEvent()
    data class LoginSuccess(val data: Session) : LoginEvent()
    /**
     * Omitting modeRegister sends false.
     */
    data class LoginModeNotSupported(val modeRegister: Boolean = false) : LoginEvent()
    data class WebLoginSuccess(val modeRegister: Boolean, val credentials: Credentials) : LoginEvent()
    object ForgetPassword : LoginEvent()
}
