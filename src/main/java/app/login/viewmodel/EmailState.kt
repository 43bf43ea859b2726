/*
 * Models email login progress: idle, or a code sent to an address.
 */
package app.login.viewmodel

/* Email state
* */
sealed class EmailState {
    object Idle : EmailState()
    data class EmailSent(val email: String) : EmailState()
}
