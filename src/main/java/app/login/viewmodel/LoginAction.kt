/*
 * Login flow action holding a username, a password and the initial device name.
 */
package app.login.viewmodel

sealed class LoginAction {
    data class LoginOrRegister(
            val username: String,
            val password: String,
            val initialDeviceName: String
    ) : LoginAction()

}
