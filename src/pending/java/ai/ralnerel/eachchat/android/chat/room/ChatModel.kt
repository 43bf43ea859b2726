/*
 * Wraps one Matrix room for a chat screen. init must run first, because it fills the lateinit room
 * and timeline, starts the timeline and subscribes to its snapshots, which then flow into events.
 * The send methods build ContentAttachmentData from a local file path and pass it to
 * room.sendMedia. loadMore pages older history by PAGE_COUNT, and close disposes the timeline.
 * notificationMute follows the room's notification state for as long as the owner passed to init
 * is alive.
 */
package ai.ralnerel.eachchat.android.chat.room

import ai.ralnerel.eachchat.android.base.log.LogUtil
import app.share.FileUtils
import ai.ralnerel.eachchat.android.chat.Service

import android.graphics.BitmapFactory
import android.net.Uri

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import java.io.File

import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.content.ContentAttachmentData
import org.matrix.android.sdk.api.session.room.Room
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.session.room.notification.RoomNotificationState
import org.matrix.android.sdk.api.session.room.read.ReadService
import org.matrix.android.sdk.api.session.room.timeline.Timeline
import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent
import org.matrix.android.sdk.api.session.room.timeline.TimelineSettings
import org.matrix.android.sdk.api.util.Optional

class ChatModel : ViewModel() {

    lateinit var roomId: String
    lateinit var timeline: Timeline
    lateinit var room: Room
    var events = MutableLiveData<List<TimelineEvent>>()
        private set
    /**
     * The same value sets the initial TimelineSettings size and the step for every backward page,
     * so changing it changes both.
     */
    private val PAGE_COUNT = 20 // 每次拉去消息数据条数

    lateinit var roomLive: LiveData<Optional<RoomSummary>>

    fun init(roomId: String, owner: LifecycleOwner) {
        this.roomId = roomId
        // The !! throws if the current session has no room with this id, so callers must pass a
        // room the session already knows.
        room = Service.getSession().getRoom(roomId)!!

        timeline =
            room.createTimeline(null, TimelineSettings(PAGE_COUNT))

        // This must come after the timeline is assigned, because observerEvent starts that
        // timeline and attaches a listener to it.
        observerEvent()

        roomLive = room.getRoomSummaryLive()

        room.loadRoomMembersIfNeeded(object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                super.onSuccess(data)
                LogUtil.d("chat", "同步Room member")
            }

            override fun onFailure(failure: Throwable) {
                super.onFailure(failure)
                LogUtil.d("chat", "同步Room member fail")
            }
        })

        // The observation is tied to the owner's lifecycle, so it stops when that owner is
        // destroyed.
        room.getLiveRoomNotificationState()
            .observe(owner, object : Observer<RoomNotificationState> {
                override fun onChanged(state: RoomNotificationState) {
                    // Only MUTE maps to true, and every other state maps to false; postValue
                    // allows the update from any thread.
                    notificationMute.postValue(state == RoomNotificationState.MUTE)
                }
            })
    }

    fun sendTextMessage(message: CharSequence) {
        room.sendTextMessage(message)
    }

    fun sendFileMessage(path: String) {
        // File.length() gives 0 for a missing file, and a generic file gets zero duration, date
        // and dimensions.
        val fileAttachmentData = ContentAttachmentData(
            size = File(path).length(),
            duration = 0L,
            date = 0L,
            height = 0L,
            width = 0L,
            exifOrientation = 0,
            mimeType = FileUtils.getMIMEType(File(path)),
            name = File(path).name,
            queryUri = Uri.fromFile(File(path)),
            type = ContentAttachmentData.Type.FILE
        )
        // The target set holds only this room's own id, so the media goes to this room alone.
        room.sendMedia(fileAttachmentData, true, setOf(room.roomId))
    }

    fun sendAudioMessage(path: String, duration: Long) {
        val fileAttachmentData = ContentAttachmentData(
            size = File(path).length(),
            date = 0L,
            height = 0L,
            width = 0L,
            exifOrientation = 0,
            mimeType = FileUtils.getMIMEType(File(path)),
            name = File(path).name,
            queryUri = Uri.fromFile(File(path)),
            type = ContentAttachmentData.Type.AUDIO,
            duration = duration
        )

        room.sendMedia(fileAttachmentData, true, setOf(room.roomId))
    }

    fun sendImage(path: String) {
        val option = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile reads only the header and allocates no bitmap,
        // but it still fills outWidth, outHeight and outMimeType for the attachment.
        option.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, option)
        val imageAttachmentData = ContentAttachmentData(
            size = File(path).length(),
            duration = 0L,
            date = 0L,
            exifOrientation = 0,
            mimeType = option.outMimeType,
            name = File(path).name,
            queryUri = Uri.fromFile(File(path)),
            width = option.outWidth.toLong(),
            height = option.outHeight.toLong(),
            type = ContentAttachmentData.Type.IMAGE
        )
        room.sendMedia(imageAttachmentData, true, setOf(room.roomId))
    }

    /**
     * It starts as false until the first notification state arrives from init's observer.
     */
    val notificationMute : MutableLiveData<Boolean> = MutableLiveData(false)

    private fun observerEvent() {
        timeline.start()

        timeline.addListener(object : Timeline.Listener {
            override fun onNewTimelineEvents(eventIds: List<String>) {
            }

            override fun onTimelineFailure(throwable: Throwable) {
            }

            override fun onTimelineUpdated(snapshot: List<TimelineEvent>) {
                // Each update replaces the whole list with the new snapshot, and setValue is
                // allowed only on the main thread.
                events.value = snapshot
            }
        })
    }

    fun close() {
        // After dispose this timeline can no longer be used, and a later init builds a new one.
        timeline.dispose()
    }

    /**
     * It returns true when a page request was sent, not when messages arrived; with PAGE_COUNT 20,
     * each call asks for 20 older events. It returns false once the backward direction has nothing
     * left to load.
     */
    fun loadMore(): Boolean {
        val direction = Timeline.Direction.BACKWARDS
        return if (hasMoreHistoryMessage()) {
            timeline.paginate(direction, PAGE_COUNT)
            true
        } else false
    }

    private fun hasMoreHistoryMessage(): Boolean {
        val direction = Timeline.Direction.BACKWARDS
        return timeline.hasMoreToLoad(direction)
    }

    fun markAsRead() {
        // Both callbacks only call the defaults, so a failure is never reported to the caller.
        room.markAsRead(ReadService.MarkAsReadParams.BOTH, object : MatrixCallback<Unit>{
            override fun onFailure(failure: Throwable) {
                super.onFailure(failure)
            }

            override fun onSuccess(data: Unit) {
                super.onSuccess(data)
            }
        })
    }
}
