/*
 * Two singleton errors for failed password changes, matchable exhaustively.
 */
package ai.ralnerel.eachchat.android.kt.exception

sealed class ChangePasswordError : Exception() {
    object InvalidPassword: ChangePasswordError()
    object ChangeFailed: ChangePasswordError()
}
