/*
 * Each room in a batch reports its notification state through one of these observers. Every report
 * increments the counter shared by the batch and sets this wrapper's pinned and highlighted flags.
 * When the count equals the list size, the whole list is published.
 */
package app.chat.home

import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.room.notification.RoomNotificationState
import org.matrix.android.sdk.api.session.room.Room
import kotlin.jvm.internal.Ref

class RoomMuteStateObserver(private val wrap: RoomSummaryWrap, private val service: Room, private val viewModel: HomeViewModel, private val doneCount: Ref.IntRef, private val wraps: List<RoomSummaryWrap>): Observer<RoomNotificationState> {
    override fun onChanged(it: RoomNotificationState) {
        doneCount.element++
        wrap.pinned = it == RoomNotificationState.MUTE
        val latest = wrap.roomSummary.latestEvent
        wrap.also {
            // highlighted takes the read state of the latest event. A room with no latest event is
            // treated as highlighted.
            if (latest != null) it.highlighted = service.isEventRead(latest.eventId)
            else it.highlighted = true
        }
        // publish once every room has reported its notification state
        if (wraps.size == doneCount.element) viewModel.roomData.value = wraps
    }
}
