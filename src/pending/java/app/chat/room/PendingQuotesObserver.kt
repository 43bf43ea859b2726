package app.chat.room

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import androidx.lifecycle.Observer
import q.g.a.a.a.k.p.m.a_2

/**
 * Passes every emitted list to the activity to refresh the timeline.
 */
class PendingQuotesObserver(val activity: RoomChatActivity) : Observer<List<a_2>> {

    override fun onChanged(it: List<a_2>) {
        onQuotesChanged(it)
    }

    private fun onQuotesChanged(list: List<a_2>) {
        activity.updateTimelineFor(list)
    }
}
