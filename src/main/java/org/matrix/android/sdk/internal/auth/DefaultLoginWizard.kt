/*
 * Builds the request body for each login type and hands it to the owning
 * DefaultAuthenticationService, which runs it on its executor, tracks it and opens the session.
 * Password reset takes two calls. resetPassword asks the server to email a token and keeps the sid
 * and secret. resetPasswordMailConfirmed, called once the user has followed the email, uses them
 * to set the new password.
 */
package org.matrix.android.sdk.internal.auth

import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.matrix.android.sdk.api.auth.login.LoginWizard
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.util.Cancelable
import org.matrix.android.sdk.internal.network.MatrixHttpClient
import java.util.UUID

/**
 * The login types of POST /login, and the password reset of /account/password.
 */
internal class DefaultLoginWizard(
        private val service: DefaultAuthenticationService,
        val config: HomeServerConnectionConfig
) : LoginWizard {

    /**
     * Set by resetPassword and cleared only after resetPasswordMailConfirmed succeeds.
     */
    private var resetPasswordData: ResetPasswordData? = null

    private data class ResetPasswordData(val newPassword: String, val sid: String, val clientSecret: String)

    override fun login(login: String, password: String, deviceName: String, callback: MatrixCallback<Session>): Cancelable =
            passwordLogin("m.login.password", login, password, deviceName, callback)

    override fun ldapLogin(login: String, password: String, deviceName: String, callback: MatrixCallback<Session>): Cancelable =
            passwordLogin("m.login.sso.ldap", login, password, deviceName, callback)

    private fun passwordLogin(type: String, login: String, password: String, deviceName: String, callback: MatrixCallback<Session>): Cancelable {
        val identifier = when {
            login.contains('@') && !login.startsWith("@") -> mapOf("type" to "m.id.thirdparty", "medium" to "email", "address" to login)
            login.startsWith("+") -> mapOf("type" to "m.id.phone", "country" to "", "phone" to login)
            else -> mapOf("type" to "m.id.user", "user" to login)
        }
        return run(callback, mapOf("type" to type, "identifier" to identifier, "password" to password,
                "initial_device_display_name" to deviceName))
    }

    override fun verCodeLogin(type: String, address: String, verCode: String, deviceName: String, callback: MatrixCallback<Session>): Cancelable {
        // For example, "m.login.msisdn" gives "msisdn"; a type without a dot is used whole.
        val medium = type.substringAfterLast('.')
        // The body of the app's VerCodeLoginInput: the address under its medium ("email" or "msisdn"), the code as ver_code.
        return run(callback, mapOf("type" to type, medium to address, "ver_code" to verCode,
                "initial_device_display_name" to deviceName))
    }

    override fun oauthLogin(type: String, code: String, deviceName: String, callback: MatrixCallback<Session>): Cancelable =
            run(callback, mapOf("type" to type, "code" to code, "initial_device_display_name" to deviceName))

    /**
     * Sends no device name, unlike the other logins here.
     */
    override fun loginWithToken(loginToken: String, callback: MatrixCallback<Session>): Cancelable =
            run(callback, mapOf("type" to "m.login.token", "token" to loginToken))

    /**
     * Tracked by the service, so cancelPendingLoginOrRegistration cancels any login started here.
     */
    private fun run(callback: MatrixCallback<Session>, body: Map<String, Any?>): Cancelable =
            service.track(service.taskExecutor.execute(callback) { service.login(config, body) })

    override fun resetPassword(email: String, newPassword: String, callback: MatrixCallback<Unit>): Cancelable =
            service.track(service.taskExecutor.execute(callback) {
                val http = MatrixHttpClient(config.homeServerUri.toString())
                // A fresh random secret for each request; it and the returned sid are both needed
                // to confirm.
                val clientSecret = UUID.randomUUID().toString()
                val reply = http.post(http.client("/account/password/email/requestToken"),
                        mapOf("client_secret" to clientSecret, "email" to email, "send_attempt" to 1))
                // A reply without a string sid fails the call and leaves any earlier pending reset
                // unchanged.
                resetPasswordData = ResetPasswordData(newPassword, reply["sid"] as String, clientSecret)
            })

    override fun resetPasswordMailConfirmed(callback: MatrixCallback<Unit>): Cancelable =
            service.track(service.taskExecutor.execute(callback) {
                // Fails when resetPassword has not succeeded on this wizard, including after a new
                // wizard has replaced it.
                val data = resetPasswordData ?: throw IllegalStateException("resetPassword first")
                val http = MatrixHttpClient(config.homeServerUri.toString())
                // The credentials are sent under both threepid_creds and threepidCreds.
                http.post(http.client("/account/password"), mapOf(
                        "new_password" to data.newPassword,
                        "auth" to mapOf("type" to "m.login.email.identity",
                                "threepid_creds" to mapOf("sid" to data.sid, "client_secret" to data.clientSecret),
                                "threepidCreds" to mapOf("sid" to data.sid, "client_secret" to data.clientSecret))))
                // Cleared only after the request succeeds, so a failure, such as an email link not
                // yet followed, can be retried with the same data.
                resetPasswordData = null
            })
}
