/*
 * Exception with an optional message that defaults to null.
 */
package ai.ralnerel.eachchat.android.kt.exception

class EachChatServerException(override val message: String? = null) : Exception() {

}
