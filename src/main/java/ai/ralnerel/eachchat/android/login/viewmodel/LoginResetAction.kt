/*
 * Two singleton reset actions; because the class is sealed, a when over them needs no else branch.
 */
package ai.ralnerel.eachchat.android.login.viewmodel

sealed class LoginResetAction {

    object ResetLogin : LoginResetAction()

    object ResetHomeServerUrl : LoginResetAction()
}
