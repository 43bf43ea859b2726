/*
 * Open chat error base with one singleton for failed room joins.
 */
package ai.ralnerel.eachchat.android.kt.exception

open class ChatError : Exception() {
    object ChatJoinRoomError: ChatError()
}
