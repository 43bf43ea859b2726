package org.matrix.android.sdk.api.session.room

import android.net.Uri
import androidx.lifecycle.LiveData
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.query.QueryStringValue
import org.matrix.android.sdk.api.session.content.ContentAttachmentData
import org.matrix.android.sdk.api.session.events.model.Content
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.members.MembershipService
import org.matrix.android.sdk.api.session.room.model.RoomHistoryVisibility
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.session.room.notification.RoomPushRuleService
import org.matrix.android.sdk.api.session.room.read.ReadService
import org.matrix.android.sdk.api.session.room.tags.TagsService
import org.matrix.android.sdk.api.session.room.send.UserDraft
import org.matrix.android.sdk.api.session.room.timeline.Timeline
import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent
import org.matrix.android.sdk.api.session.room.timeline.TimelineSettings
import org.matrix.android.sdk.api.session.room.uploads.GetUploadsResult
import org.matrix.android.sdk.api.util.Cancelable
import org.matrix.android.sdk.api.util.Optional

/**
 * A room of the session: its timeline, sending, read markers, drafts, tags, notifications, members and state.
 */
interface Room : TagsService, RoomPushRuleService, MembershipService {

    val roomId: String

    fun roomSummary(): RoomSummary?

    fun getRoomSummaryLive(): LiveData<Optional<RoomSummary>>

    // Timeline

    /** A timeline that starts at the live end (eventId null) or around an event. */
    fun createTimeline(eventId: String?, settings: TimelineSettings): Timeline

    fun getTimeLineEvent(eventId: String): TimelineEvent?

    // Sending

    fun sendTextMessage(text: CharSequence, msgType: String = "m.text", autoMarkdown: Boolean = false): Cancelable

    fun replyToMessage(eventReplied: TimelineEvent, replyText: CharSequence, autoMarkdown: Boolean = false): Cancelable?

    fun sendEvent(eventType: String, content: Content?): Cancelable

    /** Uploads the file (unless it has a mediaUri already) and sends it to this room and the other roomIds. */
    fun sendMedia(attachment: ContentAttachmentData, compressBeforeSending: Boolean, roomIds: Set<String>): Cancelable

    fun resendTextMessage(localEcho: TimelineEvent): Cancelable?

    fun resendMediaMessage(localEcho: TimelineEvent): Cancelable?

    /** Forgets a local echo that failed to send. */
    fun deleteFailedEcho(localEcho: TimelineEvent)

    /** Stops sending a local echo (by its local event id) and forgets it; one already on the server stays. */
    fun cancelSend(eventId: String)

    fun redactEvent(event: Event, reason: String?): Cancelable

    // Read markers and receipts

    fun markAsRead(params: ReadService.MarkAsReadParams = ReadService.MarkAsReadParams.BOTH, callback: MatrixCallback<Unit>)

    /** Whether my read receipt is at or after this event. */
    fun isEventRead(eventId: String?): Boolean

    // Typing, drafts

    fun userIsTyping()

    fun userStopsTyping()

    fun saveDraft(draft: UserDraft, callback: MatrixCallback<Unit>): Cancelable

    fun deleteDraft(callback: MatrixCallback<Unit>): Cancelable

    fun getDraft(): UserDraft?

    // State

    fun getStateEvent(eventType: String, stateKey: QueryStringValue = QueryStringValue.NoCondition): Event?

    fun getStateEventLive(eventType: String, stateKey: QueryStringValue = QueryStringValue.NoCondition): LiveData<Optional<Event>>

    fun sendStateEvent(eventType: String, stateKey: String?, body: Map<String, Any?>, callback: MatrixCallback<Unit>): Cancelable

    fun updateName(name: String, callback: MatrixCallback<Unit>): Cancelable

    fun updateTopic(topic: String, callback: MatrixCallback<Unit>): Cancelable

    /** Adds a local alias (#name:server) pointing at this room. */
    fun addAlias(alias: String, callback: MatrixCallback<Unit>): Cancelable

    fun updateCanonicalAlias(alias: String, callback: MatrixCallback<Unit>): Cancelable

    /** Uploads the picture and makes it the room's avatar. */
    fun updateAvatar(avatarUri: Uri, fileName: String, callback: MatrixCallback<Unit>): Cancelable

    fun updateHistoryReadability(readability: RoomHistoryVisibility, callback: MatrixCallback<Unit>): Cancelable

    fun enableEncryption(algorithm: String = "m.megolm.v1.aes-sha2", callback: MatrixCallback<Unit>): Cancelable

    fun isEncrypted(): Boolean

    // Uploads

    /** The file, image, audio and video messages of the room, newest first, a page at a time. */
    fun getUploads(numberOfEvents: Int, since: String?, callback: MatrixCallback<GetUploadsResult>): Cancelable
}
