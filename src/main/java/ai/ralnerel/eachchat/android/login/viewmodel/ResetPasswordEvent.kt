/*
 * Results of the two password reset steps, the first carrying the email.
 */
package ai.ralnerel.eachchat.android.login.viewmodel

sealed class ResetPasswordEvent {
    data class EmailSent(val email: String) : ResetPasswordEvent()
    object PasswordReset : ResetPasswordEvent()
}
