/*
 * Observes a room's notification state and sets ChatModel.muteState to true only when the state is
 * MUTE, and false otherwise.
 */
package app.chat.room

import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.room.notification.RoomNotificationState

class MuteStateObserver(private val roomFragment: ChatModel) : Observer<RoomNotificationState> {

    override fun onChanged(state: RoomNotificationState) {
        roomFragment.muteState.setValue(
            state == RoomNotificationState.MUTE
        )
    }
}
