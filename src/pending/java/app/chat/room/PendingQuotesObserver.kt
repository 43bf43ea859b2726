package app.chat.room

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import c.s.J
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

/**
 * Passes every emitted list to the activity to refresh the timeline.
 */
class PendingQuotesObserver(val activity: RoomChatActivity) : J<List<TimelineEvent>> {

    override fun a(it: List<TimelineEvent>) {
        onQuotesChanged(it)
    }

    private fun onQuotesChanged(list: List<TimelineEvent>) {
        activity.updateTimelineFor(list)
    }
}
