/*
 * Bridges a Matrix timeline to ChatModel. New event ids post a ResetSwipeStateAction(true) to
 * actionEvents, and each updated snapshot is posted whole to timelineEvents. Both callbacks log
 * the list size first.
 */
package app.chat.room

import com.blankj.utilcode.util.LogUtils
import org.matrix.android.sdk.api.session.room.timeline.Timeline

/**
 * Description: timeline event listener
 */
class TimelineEventListener(private val roomFragment: ChatModel) : Timeline.Listener {
    /**
     * Failures are ignored here: nothing is logged or posted.
     */
    override fun onTimelineFailure(throwable: Throwable) {

    }

    override fun onNewTimelineEvents(eventIds: List<String>) {
        LogUtils.i("chat-->", "onNewTimelineEvents \t size = ${eventIds.size}")
        roomFragment.actionEvents.postValue(
            ChatRoomAction.ResetSwipeStateAction(true)
        )
    }

    override fun onTimelineUpdated(snapshot: List<org.matrix.android.sdk.api.session.room.timeline.TimelineEvent>) {
        LogUtils.i("chat-->", "onTimelineUpdated \t size = ${snapshot.size}")
        roomFragment.timelineEvents.postValue(snapshot)
    }
}
