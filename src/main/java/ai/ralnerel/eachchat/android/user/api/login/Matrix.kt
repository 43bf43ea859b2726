/*
 * Carries one homeserver address as a non-null string.
 */
package ai.ralnerel.eachchat.android.user.api.login

data class Matrix(val homeServer: String)
