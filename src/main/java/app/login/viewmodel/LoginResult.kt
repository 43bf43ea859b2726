/*
 * Sealed hierarchy of login outcomes, where Idle carries nothing and each data-class case carries
 * its own payload, so a `when` over LoginResult can be exhaustive with no else branch.
 */
package app.login.viewmodel

import org.matrix.android.sdk.api.auth.data.Credentials
import org.matrix.android.sdk.api.auth.data.LoginFlowResult
import org.matrix.android.sdk.api.session.Session

sealed class LoginResult {
    object Idle : LoginResult()
    data class SSOLogin(val url: String) : LoginResult()
    data class BindOAuthAccount(val type: String, val code: String, val supportedInputLoginFlows: ArrayList<String>) : LoginResult()
    data class WebLoginSuccess(val modeRegister: Boolean, val credentials: Credentials) : LoginResult()
    data class LoginFlowSuccess(val result: LoginFlowResult) : LoginResult()
    data class LoginSuccess(val data: Session) : LoginResult()
    /**
     * modeRegister defaults to false, so a bare LoginModeNotSupported() has modeRegister false.
     */
    data class LoginModeNotSupported(val modeRegister: Boolean = false) : LoginResult()
}
