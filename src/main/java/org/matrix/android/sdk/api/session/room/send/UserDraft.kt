package org.matrix.android.sdk.api.session.room.send

/**
 * A message being written in a room.
 */
sealed class UserDraft(open val text: String) {
    data class REGULAR(override val text: String) : UserDraft(text)
    data class REPLY(val linkedEventId: String, override val text: String) : UserDraft(text)
}
