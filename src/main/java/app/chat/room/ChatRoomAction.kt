package app.chat.room

import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.internal.crypto.model.ImportRoomKeysResult

/**
 * What ChatModel asks the room screen to show: a dialog, a sheet or the swipe state (TimelineEventObserver), the
 * result of a key import (ImportKeysObserver).
 */
sealed class ChatRoomAction {
    /** Some of the selected messages are not mine: only these may be deleted. */
    class DeleteMyMessageAction(val myEvents: List<Event>) : ChatRoomAction()

    /** Some of the selected messages cannot be saved to favourites. */
    object CloseAction : ChatRoomAction()

    /** One message to forward. */
    object RefreshAction : ChatRoomAction()

    /** Several messages to forward: one by one or combined. */
    object OpenAction : ChatRoomAction()

    /** Some of the selected messages cannot be forwarded. */
    class ForwardVoiceAction(val merge: Boolean) : ChatRoomAction()

    class ImportKeysAction(val success: Boolean, val result: ImportRoomKeysResult?) : ChatRoomAction()

    /** Delete the selected messages. */
    object ClearAction : ChatRoomAction()

    class ResetSwipeStateAction(val enabled: Boolean) : ChatRoomAction()
}
