/*
 * Login error subtype, built with no message or arguments.
 */
package ai.ralnerel.eachchat.android.kt.exception

class NoOrgFoundError: LoginException()
