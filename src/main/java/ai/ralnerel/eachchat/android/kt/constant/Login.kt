/*
 * Holds the router path of the login screen, for use with Navigation.
 */
package ai.ralnerel.eachchat.android.kt.constant

object Login {
    const val LoginActivity = "/login/login"
}
