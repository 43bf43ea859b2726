package org.matrix.android.sdk.api.auth.login

import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.util.Cancelable

/**
 * Login on the server chosen by AuthenticationService.getLoginFlow.
 */
interface LoginWizard {

    /** Login type m.login.password. */
    fun login(login: String, password: String, deviceName: String, callback: MatrixCallback<Session>): Cancelable

    /** Login type m.login.sso.ldap: the same identifier and password, checked against the directory. */
    fun ldapLogin(login: String, password: String, deviceName: String, callback: MatrixCallback<Session>): Cancelable

    /** Login with a code sent by SMS or e-mail: type m.login.verCode.msisdn or m.login.verCode.email. */
    fun verCodeLogin(type: String, address: String, verCode: String, deviceName: String, callback: MatrixCallback<Session>): Cancelable

    /** Login with the code of an OAuth provider: type m.login.OAuth2.weixin or m.login.OAuth2.alipay. */
    fun oauthLogin(type: String, code: String, deviceName: String, callback: MatrixCallback<Session>): Cancelable

    /** Login type m.login.token, with the token of an SSO redirect. */
    fun loginWithToken(loginToken: String, callback: MatrixCallback<Session>): Cancelable

    /** Asks the homeserver to mail a validation link for a new password. */
    fun resetPassword(email: String, newPassword: String, callback: MatrixCallback<Unit>): Cancelable

    /** Sets the new password once the link in the mail was followed. */
    fun resetPasswordMailConfirmed(callback: MatrixCallback<Unit>): Cancelable
}
