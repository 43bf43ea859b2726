/*
 * Sealed set of two singleton commands, Cancel and Dismiss, with no data.
 */
package app.login.viewmodel

sealed class LoginCommand {
    object Cancel : LoginCommand()
    object Dismiss : LoginCommand()
}
