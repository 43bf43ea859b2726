/*
 * States of the recovery flow: an initial state, an account password step with visibility and
 * optional failure text, a key-saved flag, and a first form with backup existence and reset.
 */
package app.auth.result

sealed class RecoveryState {
    object Initial : RecoveryState()
    data class AccountPassword(
        val isPasswordVisible: Boolean,
        val failure:String?=null
    ) : RecoveryState()

    data class SaveRecoveryKey(
        val isSaved: Boolean,
    ) : RecoveryState()

    data class FirstForm(
        val keyBackUpExist: Boolean,
        val reset:Boolean=false
    ) : RecoveryState()

}
