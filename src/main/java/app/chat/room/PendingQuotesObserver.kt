/*
 * Passes each updated list of timeline events from the observed LiveData to the activity's
 * updateTimelineFor, unchanged and unfiltered.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent

class PendingQuotesObserver(val activity: RoomChatActivity) : Observer<List<TimelineEvent>> {

    override fun onChanged(it: List<TimelineEvent>) {
        onQuotesChanged(it)
    }

    private fun onQuotesChanged(list: List<TimelineEvent>) {
        activity.updateTimelineFor(list)
    }
}
