/*
 * Wraps a single nullable identity type string, so null is allowed.
 */
package ai.ralnerel.eachchat.android.user.api.login

data class Identity(val identityType: String?)
