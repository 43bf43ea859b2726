/*
 * When the timeline list stops scrolling, compares the first fully visible row with the activity's
 * saved scroll state event. Once the row's d().j() value is at least the saved one, it posts an
 * EventClearRequest on the default EventBus. Nothing happens while the saved eventId is null or
 * empty, when the position is outside the adapter data, or when either value is null.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import androidx.recyclerview.widget.RecyclerView

class TimelineScrollListener(private val activity: RoomChatActivity) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val scrollEventId = activity.scrollState.eventId
            if (scrollEventId.isNullOrEmpty()) return
            val firstVisiblePos = activity.layoutManager.findFirstCompletelyVisibleItemPosition()
            if (firstVisiblePos in 0 until activity.adapter.data.size) {
                val item = activity.adapter.data[firstVisiblePos]
                if ((activity.scrollState.timelineEvent != null) && item.timelineEvent.d()
                        .j() != null && activity.scrollState.timelineEvent!!.d().j() != null
                ) {
                    val trigger = activity.scrollState.timelineEvent!!.d().j()!!
                    if (item.timelineEvent.d().j()!! >= trigger) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(EventClearRequest("", true))
                    }
                }
            }
        }
    }
}
