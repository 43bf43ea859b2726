/*
 * Login error carrying the localized message of the wrapped throwable.
 */
package ai.ralnerel.eachchat.android.kt.exception

class InvalidHomeServerError(throwable: Throwable): LoginException(throwable.localizedMessage)
