/*
 * Loads a room's uploaded files page by page and posts each result as a RoomFileAction on action.
 * getUploadFile keeps the paging token in since between calls. A refresh clears the token to start
 * again from the first page, and each success stores the next token so the following load-more
 * continues from there. getRoomFile separately opens a filtered message timeline and only logs its
 * snapshots. It keeps the timeline in roomTimeline so that a later call or onCleared disposes it.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.file

import ai.ralnerel.eachchat.android.base.BaseModule
import ai.ralnerel.eachchat.android.base.log.LogUtil
import ai.ralnerel.eachchat.android.kt.BaseViewModel
import ai.ralnerel.eachchat.android.matrix.MatrixHolder
import androidx.lifecycle.MutableLiveData
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.room.timeline.Timeline
import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent
import org.matrix.android.sdk.api.session.room.timeline.TimelineEventFilters
import org.matrix.android.sdk.api.session.room.timeline.TimelineSettings
import org.matrix.android.sdk.api.session.room.uploads.GetUploadsResult

class RoomFileViewModel : BaseViewModel() {

    val action = MutableLiveData<RoomFileAction>()

    var since: String? = null
    val pageCount = 20

    private var roomTimeline: Timeline? = null

    fun getUploadFile(roomId: String, isRefresh: Boolean) {
        if (isRefresh) {
            since = null
        }

        val session = MatrixHolder.getInstance(BaseModule.getContext()).session
        // With no session or no room, the safe calls skip the request entirely and no action is
        // posted, so observers see neither success nor failure.
        session?.getRoom(roomId)?.getUploads(pageCount, since, object : MatrixCallback<GetUploadsResult> {
            override fun onSuccess(data: GetUploadsResult) {
                super.onSuccess(data)
                // token for the next page
                since = data.nextToken

                if (isRefresh) {
                    action.postValue(RoomFileAction.RefreshFileList(data.uploadEvents))
                } else {
                    action.postValue(RoomFileAction.LoadMoreFileList(data.uploadEvents))
                }
            }

            override fun onFailure(failure: Throwable) {
                super.onFailure(failure)
                // A failure is reported twice: the raw throwable on the shared error LiveData, and
                // a LoadFileListFail that records which mode failed.
                error.postValue(failure)

                action.postValue(RoomFileAction.LoadFileListFail(isRefresh))
            }
        })
    }

    fun getRoomFile(roomId: String) {
        val session = MatrixHolder.getInstance(BaseModule.getContext()).session
        val room = session?.getRoom(roomId)

        // Only events of type m.room.message pass this filter.
        val filters = TimelineEventFilters(true, false, true, true, listOf("m.room.message"))
        // The previous timeline is disposed before a new one is created, so repeated calls don't
        // leave old timelines and their listeners running.
        roomTimeline?.dispose()
        val timeline = room?.createTimeline(null, TimelineSettings(20, filters))
        roomTimeline = timeline

        timeline?.start()
        timeline?.addListener(object : Timeline.Listener {
            override fun onNewTimelineEvents(eventIds: List<String>) {
            }

            override fun onTimelineFailure(throwable: Throwable) {
            }

            override fun onTimelineUpdated(snapshot: List<TimelineEvent>) {
                for (event in snapshot) {
                    LogUtil.e("-->", "${event.eventId} ${event.root.clearContent}")
                }
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        roomTimeline?.dispose()
        roomTimeline = null
    }
}
