/*
 * Exception whose message is required, non-null and passed to super.
 */
package ai.ralnerel.eachchat.android.kt.exception

class DeveloperError(override val message: String) : Exception(message)
