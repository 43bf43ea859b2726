/*
 * Copies a room's notification state onto its wrapper, and pinned becomes true exactly when the
 * state is MUTE.
 */
package app.chat.home

import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.room.notification.RoomNotificationState

class MuteStateObserver(private val outer: RoomSummaryWrap): Observer<RoomNotificationState> {
    override fun onChanged(notificationState: RoomNotificationState) {
        outer.pinned = notificationState == RoomNotificationState.MUTE
    }
}
