/*
 * Implements one room's client-server operations on top of the session's HTTP client, task
 * executor and per-room store record. Reads such as the timeline, state, members, receipts and
 * draft come straight from that record. Writes either go to the server first and then update the
 * record, or, for messages, insert a local echo right away and swap it for the sent event once the
 * server returns an id. Most background jobs end with session.notifyChanged for the room.
 * onRoomChanged, documented as running after each sync that touched the room, re-posts the
 * summary, every active state and member LiveData, and every started DefaultTimeline.
 */
package org.matrix.android.sdk.internal.session.room

import android.net.Uri
import android.text.Spanned
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.query.QueryStringValue
import org.matrix.android.sdk.api.session.content.ContentAttachmentData
import org.matrix.android.sdk.api.session.events.model.Content
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.events.model.EventType
import org.matrix.android.sdk.api.session.events.model.UnsignedData
import org.matrix.android.sdk.api.session.room.Room
import org.matrix.android.sdk.api.session.room.members.RoomMemberQueryParams
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.RoomHistoryVisibility
import org.matrix.android.sdk.api.session.room.model.RoomMemberSummary
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.session.room.model.message.MessageContent
import org.matrix.android.sdk.api.session.room.model.message.MessageWithAttachmentContent
import org.matrix.android.sdk.api.session.room.notification.RoomNotificationState
import org.matrix.android.sdk.api.session.room.read.ReadService
import org.matrix.android.sdk.api.session.room.send.MatrixItemSpan
import org.matrix.android.sdk.api.session.room.send.SendState
import org.matrix.android.sdk.api.session.room.send.UserDraft
import org.matrix.android.sdk.api.session.room.timeline.Timeline
import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent
import org.matrix.android.sdk.api.session.room.timeline.TimelineSettings
import org.matrix.android.sdk.api.session.room.uploads.GetUploadsResult
import org.matrix.android.sdk.api.session.room.uploads.UploadEvent
import org.matrix.android.sdk.api.util.Cancelable
import org.matrix.android.sdk.api.util.Optional
import org.matrix.android.sdk.internal.di.MoshiProvider
import org.matrix.android.sdk.internal.session.DefaultSession
import org.matrix.android.sdk.internal.session.DefaultSession.Companion.enc
import org.matrix.android.sdk.internal.session.crypto.DefaultCryptoService
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A room over the client-server API; its state and events come from the session's store.
 */
class DefaultRoom(private val session: DefaultSession, override val roomId: String) : Room {

    /**
     * These are getters, not stored values, so each access looks the session, crypto service or
     * store record up again. Every method therefore works on the store's current record for
     * roomId.
     */
    private val http get() = session.http
    private val crypto get() = session.cryptoService() as DefaultCryptoService
    private val data get() = session.store.room(roomId)
    /**
     * This is the URL prefix for every room endpoint, with the room id escaped by enc.
     */
    private val path get() = "/rooms/${enc(roomId)}"
    /**
     * Seeded from the summary that exists when the room is constructed. After that it changes only
     * through onRoomChanged.
     */
    private val summaryLive = MutableLiveData(Optional.from(session.roomSummary(roomId)))
    /**
     * Holds ALL_MESSAGES_NOISY until refreshNotificationState or setRoomNotificationState posts
     * the real state.
     */
    private val notificationLive = MutableLiveData(RoomNotificationState.ALL_MESSAGES_NOISY)
    private val muteLive = MutableLiveData(false)
    /**
     * Registry of state queries that have an active observer. getStateEventLive adds and removes
     * entries from onActive and onInactive. Copy-on-write lets onRoomChanged iterate while
     * observers register from another thread.
     */
    private val stateLives = CopyOnWriteArrayList<Triple<String, QueryStringValue, MutableLiveData<Optional<Event>>>>()
    /**
     * Same registry as stateLives, but for member queries created by getRoomMembersLive.
     */
    private val membersLives = CopyOnWriteArrayList<Pair<RoomMemberQueryParams, MutableLiveData<List<RoomMemberSummary>>>>()
    /**
     * Each DefaultTimeline adds itself in start and removes itself in dispose, so only started
     * timelines are told about room changes.
     */
    internal val timelines = CopyOnWriteArrayList<DefaultTimeline>()

    /** Called after each sync that touched the room. */
    fun onRoomChanged() {
        // postValue is used because this can run off the main thread; LiveData delivers the value
        // on the main thread.
        summaryLive.postValue(Optional.from(session.roomSummary(roomId)))
        // Each active query is resolved again against the current state, so observers see replaced
        // or newly arrived state events.
        stateLives.forEach { (type, key, live) -> live.postValue(Optional.from(getStateEvent(type, key))) }
        membersLives.forEach { (query, live) -> live.postValue(getRoomMembers(query)) }
        timelines.forEach { it.onRoomChanged() }
    }

    override fun roomSummary(): RoomSummary? = session.roomSummary(roomId)

    override fun getRoomSummaryLive(): LiveData<Optional<RoomSummary>> = summaryLive

    /**
     * The timeline is returned unstarted. It gets no sync updates and posts nothing until the
     * caller invokes start().
     */
    override fun createTimeline(eventId: String?, settings: TimelineSettings): Timeline =
            DefaultTimeline(session, this, eventId, settings)

    override fun getTimeLineEvent(eventId: String): TimelineEvent? {
        // Matches either the server event id or the transaction id. A caller holding a local
        // echo's transaction id finds it both before sending and after the echo is swapped,
        // because the sent copy keeps the same unsignedData. Every access to data.timeline in this
        // class holds the list's own monitor.
        val event = synchronized(data.timeline) { data.timeline.firstOrNull { it.eventId == eventId || it.unsignedData?.transactionId == eventId } }
        return event?.let { TimelineEventMapper.map(session, data, it) }
    }

    /**
     * Copies the list under the lock so callers can iterate without holding it while sends and
     * syncs mutate it.
     */
    fun timelineEvents(): List<Event> = synchronized(data.timeline) { data.timeline.toList() }

    fun roomData() = data

    // Sending

    override fun sendTextMessage(text: CharSequence, msgType: String, autoMarkdown: Boolean): Cancelable =
            sendEvent(EventType.MESSAGE, mapOf("msgtype" to msgType, "body" to text.toString()) + pillsHtml(text))

    /** Mentions in the text (MatrixItemSpan) go out as matrix.to links of formatted_body, the rest HTML-escaped. */
    private fun pillsHtml(text: CharSequence): Map<String, String> {
        // Sorting by start position makes the loop below walk left to right, so `last` only moves
        // forward.
        val spans = (text as? Spanned)?.let { t -> t.getSpans(0, t.length, MatrixItemSpan::class.java).sortedBy { t.getSpanStart(it) } }
        // Plain text, or text without mention spans, adds no format fields; only the body is sent.
        if (text !is Spanned || spans.isNullOrEmpty()) return emptyMap()
        val html = StringBuilder()
        var last = 0
        for (span in spans) {
            // Escapes the text between the previous span's end and this span's start.
            html.append(TextUtils.htmlEncode(text.substring(last, text.getSpanStart(span))))
            val item = span.matrixItem
            // The span's own characters are replaced by a link. Its text is the display name,
            // falling back to the id, and both values are HTML-escaped.
            html.append("<a href=\"https://matrix.to/#/${TextUtils.htmlEncode(item.id)}\">${TextUtils.htmlEncode(item.displayName ?: item.id)}</a>")
            last = text.getSpanEnd(span)
            // The span's text is dropped, so a trailing space inside it is added back. Example:
            // "hi @bob ok" with a span over "@bob " (3..8) gives "hi " + link + " " + "ok".
            if (text[last - 1] == ' ') html.append(' ')
        }
        html.append(TextUtils.htmlEncode(text.substring(last)))
        return mapOf("format" to "org.matrix.custom.html", "formatted_body" to html.toString())
    }

    override fun replyToMessage(eventReplied: TimelineEvent, replyText: CharSequence, autoMarkdown: Boolean): Cancelable? {
        // A replied-to event without an id sends nothing and returns null.
        val repliedId = eventReplied.root.eventId ?: return null
        // A missing or non-string body quotes as an empty string.
        val quoted = eventReplied.root.getClearContent()?.get("body") as? String ?: ""
        // Plain fallback: every quoted line gets the "> " prefix, and the first also gets the
        // sender. Example: sender @x, quoted "a\nb", reply "ok" gives "> <@x> a\n> b\n\nok".
        val body = "> <${eventReplied.root.senderId}> ${quoted.lines().joinToString("\n> ")}\n\n$replyText"
        // Escapes the text and turns newlines into <br /> so multi-line quotes keep their breaks
        // in formatted_body.
        fun html(text: String) = TextUtils.htmlEncode(text).replace("\n", "<br />")
        val sender = eventReplied.root.senderId
        // The formatted fallback that the room's rows read: the message replied to in <mx-reply>, then the answer
        val formatted = "<mx-reply><blockquote><a href=\"https://matrix.to/#/$roomId/$repliedId\">In reply to</a> " +
                "<a href=\"https://matrix.to/#/${TextUtils.htmlEncode(sender.toString())}\">${TextUtils.htmlEncode(sender.toString())}</a><br />${html(quoted)}</blockquote></mx-reply>${html(replyText.toString())}"
        // The reply is always sent as m.text. The relation to the replied event is carried by
        // m.relates_to.m.in_reply_to.
        return sendEvent(EventType.MESSAGE, mapOf("msgtype" to "m.text", "body" to body, "format" to "org.matrix.custom.html", "formatted_body" to formatted,
                "m.relates_to" to mapOf("m.in_reply_to" to mapOf("event_id" to repliedId))))
    }

    /**
     * Adds a SENDING local echo to the stored timeline at once, then queues the network send
     * through sendEcho.
     */
    override fun sendEvent(eventType: String, content: Content?): Cancelable {
        // "m" followed by the random UUID's 32 hex digits. The same value serves as the echo's
        // lookup key and as the transaction id in the send URL, so a resend reuses it.
        val txnId = "m" + UUID.randomUUID().toString().replace("-", "")
        // The transaction id is stored in unsignedData. sendEcho, deleteFailedEcho and
        // getTimeLineEvent all find the echo through it.
        val echo = Event(type = eventType, eventId = localEchoId(txnId), content = content, originServerTs = System.currentTimeMillis(), senderId = session.myUserId,
                roomId = roomId, unsignedData = UnsignedData(transactionId = txnId)).apply { sendState = SendState.SENDING }
        synchronized(data.timeline) { data.timeline.add(echo) }
        // Observers are notified before any network work, so the echo shows up while it is still
        // being sent.
        session.notifyChanged(listOf(roomId))
        return sendEcho(echo, txnId)
    }

    /**
     * Queued with ordered = true, unlike the other jobs in this class. The same path serves first
     * sends and resends.
     */
    private fun sendEcho(echo: Event, txnId: String): Cancelable =
            session.taskExecutor.execute(object : MatrixCallback<Unit> {}, ordered = true) {
                try {
                    // If the echo was removed before the job ran, for example by cancelSend or
                    // deleteFailedEcho, nothing is sent. The check is by identity, so an equal
                    // copy does not count.
                    if (synchronized(data.timeline) { data.timeline.none { it === echo } }) return@execute
                    // In an encrypted room the clear content is encrypted together with its
                    // original type and sent as an encrypted event. The echo keeps the clear
                    // content for display.
                    val (type, content) = if (isEncrypted()) EventType.ENCRYPTED to crypto.encryptEvent(roomId, echo.type, echo.content)
                    else echo.type to (echo.content ?: emptyMap<String, Any>())
                    val reply = http.put(http.client("$path/send/${enc(type)}/${enc(txnId)}"), content)
                    // The sent copy keeps the transaction id but takes the server's event id; a
                    // reply without event_id leaves it null.
                    val sent = echo.copy(eventId = reply["event_id"] as? String).apply { sendState = SendState.SENT }
                    synchronized(data.timeline) {
                        // Finds the echo by transaction id among local echoes only.
                        val index = data.timeline.indexOfFirst { it.isLocalEcho() && it.unsignedData?.transactionId == txnId }
                        // If sync already stored the event under its server id, the echo is
                        // dropped instead of replaced, so the event does not appear twice. If no
                        // echo is found, nothing changes.
                        if (index >= 0 && data.timeline.none { it.eventId == sent.eventId }) data.timeline[index] = sent
                        else if (index >= 0) data.timeline.removeAt(index)
                    }
                } catch (t: Throwable) {
                    // Any failure, including a failure to encrypt, leaves the echo in the timeline
                    // marked UNDELIVERED, ready for resend or deleteFailedEcho.
                    echo.sendState = SendState.UNDELIVERED
                }
                // Runs on both success and failure, so the final send state always reaches
                // observers.
                session.notifyChanged(listOf(roomId))
            }

    /**
     * Uploads once, then sends the same content to this room and each id in roomIds. Set addition
     * means this room gets it only once, and ids that getRoom cannot resolve are skipped.
     */
    override fun sendMedia(attachment: ContentAttachmentData, compressBeforeSending: Boolean, roomIds: Set<String>): Cancelable =
            session.taskExecutor.execute(object : MatrixCallback<Unit> {}) {
                val url = attachment.mediaUri?.toString()?.takeIf { it.startsWith("mxc://") }
                        ?: (session.fileService() as org.matrix.android.sdk.internal.session.content.DefaultFileService)
                                .upload(attachment.queryUri ?: throw IllegalArgumentException("No file"), attachment.name, attachment.mimeType)
                val content = mediaContent(attachment, url)
                (roomIds + roomId).forEach { id -> session.getRoom(id)?.sendEvent(EventType.MESSAGE, content) }
            }

    /**
     * Builds the content for one attachment type: info always carries the size, plus the mimetype
     * when known. Example: an 800x600 image gives info {mimetype, size, w: 800, h: 600}.
     */
    private fun mediaContent(attachment: ContentAttachmentData, url: String): Content {
        // An attachment without a name is sent with body "file".
        val name = attachment.name ?: "file"
        val info = HashMap<String, Any>()
        attachment.mimeType?.let { info["mimetype"] = it }
        info["size"] = attachment.size
        return when (attachment.type) {
            ContentAttachmentData.Type.IMAGE -> {
                attachment.width?.let { info["w"] = it }
                attachment.height?.let { info["h"] = it }
                mapOf("msgtype" to "m.image", "body" to name, "url" to url, "info" to info)
            }
            ContentAttachmentData.Type.AUDIO -> {
                attachment.duration?.let { info["duration"] = it }
                mapOf("msgtype" to "m.audio", "body" to name, "url" to url, "info" to info)
            }
            ContentAttachmentData.Type.VIDEO -> {
                attachment.duration?.let { info["duration"] = it }
                mapOf("msgtype" to "m.video", "body" to name, "url" to url, "info" to info)
            }
            // Only files also carry a filename field, set to the same name as body.
            ContentAttachmentData.Type.FILE -> mapOf("msgtype" to "m.file", "body" to name, "filename" to name, "url" to url, "info" to info)
        }
    }

    override fun resendTextMessage(localEcho: TimelineEvent): Cancelable? = resend(localEcho)

    override fun resendMediaMessage(localEcho: TimelineEvent): Cancelable? = resend(localEcho)

    /**
     * Shared by text and media resends, because both reuse the stored content and transaction id
     * rather than building new content.
     */
    private fun resend(localEcho: TimelineEvent): Cancelable? {
        val echo = localEcho.root
        // An event without a transaction id cannot be matched back to its echo, so it is not
        // resent.
        val txnId = echo.unsignedData?.transactionId ?: return null
        // Only an echo in a failed send state is resent; any other state returns null and sends
        // nothing.
        if (!echo.sendState.hasFailed()) return null
        // Switching back to SENDING before queuing lets observers see the retry at once.
        echo.sendState = SendState.SENDING
        return sendEcho(echo, txnId)
    }

    /**
     * Removes local echoes with this transaction id whatever their send state.
     */
    override fun deleteFailedEcho(localEcho: TimelineEvent) {
        val txnId = localEcho.root.unsignedData?.transactionId ?: return
        synchronized(data.timeline) { data.timeline.removeAll { it.isLocalEcho() && it.unsignedData?.transactionId == txnId } }
        session.notifyChanged(listOf(roomId))
    }

    override fun cancelSend(eventId: String) {
        // Matches local echoes by id only. If the send job has not run yet, the identity check in
        // sendEcho then skips it.
        synchronized(data.timeline) { data.timeline.removeAll { it.isLocalEcho() && it.eventId == eventId } }
        session.notifyChanged(listOf(roomId))
    }

    override fun redactEvent(event: Event, reason: String?): Cancelable =
            run(object : MatrixCallback<Unit> {}) {
                // The redaction needs a server event id; an unsent echo makes the job throw.
                val eventId = event.eventId ?: throw IllegalArgumentException("Event not sent")
                // A fresh UUID serves as the redaction's transaction id, and the reason is sent
                // only when given.
                http.put(http.client("$path/redact/${enc(eventId)}/${UUID.randomUUID()}"), reason?.let { mapOf("reason" to it) } ?: emptyMap<String, Any>())
            }

    // Read markers

    override fun markAsRead(params: ReadService.MarkAsReadParams, callback: MatrixCallback<Unit>) {
        run(callback) {
            // Uses the newest event that is not a local echo. With none, `return@run` leaves only
            // the work lambda, so run still calls notifyChanged.
            val last = synchronized(data.timeline) { data.timeline.lastOrNull { !it.isLocalEcho() } }?.eventId ?: return@run
            val body = HashMap<String, Any>()
            // READ_RECEIPT sends only m.read and READ_MARKER only m.fully_read; any other value
            // sends both.
            if (params != ReadService.MarkAsReadParams.READ_RECEIPT) body["m.fully_read"] = last
            if (params != ReadService.MarkAsReadParams.READ_MARKER) body["m.read"] = last
            http.post(http.client("$path/read_markers"), body)
            // The local receipt and fully-read marker are updated only after the POST succeeds,
            // and they mirror what was sent.
            if (params != ReadService.MarkAsReadParams.READ_MARKER) data.receipts[session.myUserId] = last
            if (params != ReadService.MarkAsReadParams.READ_RECEIPT) data.fullyRead = last
            // Unread and highlight counts are cleared locally for every params value.
            data.notificationCount = 0
            data.highlightCount = 0
        }
    }

    override fun isEventRead(eventId: String?): Boolean {
        // A null id counts as read.
        if (eventId == null) return true
        // Without a receipt of our own, nothing counts as read.
        val read = data.receipts[session.myUserId] ?: return false
        val events = timelineEvents()
        val readIndex = events.indexOfFirst { it.eventId == read }
        val index = events.indexOfFirst { it.eventId == eventId }
        // True only when both ids are in the stored timeline and the event is at or before the
        // receipt. Example: timeline [A, B, C] with the receipt on B gives A true and C false.
        // Events held only by a timeline's paged-back list count as unread.
        return readIndex >= 0 && index in 0..readIndex
    }

    // Typing, drafts

    override fun userIsTyping() = typing(true)

    override fun userStopsTyping() = typing(false)

    private fun typing(typing: Boolean) {
        // Fire-and-forget: nothing reports the result. Typing is announced with a 30-second
        // timeout, and stopping sends typing false without one.
        session.taskExecutor.runInBackground {
            http.put(http.client("$path/typing/${enc(session.myUserId)}"),
                    if (typing) mapOf("typing" to true, "timeout" to 30_000) else mapOf("typing" to false))
        }
    }

    /**
     * Drafts live only in the local room record; no request is made.
     */
    override fun saveDraft(draft: UserDraft, callback: MatrixCallback<Unit>): Cancelable = run(callback) { data.draft = draft }

    override fun deleteDraft(callback: MatrixCallback<Unit>): Cancelable = run(callback) { data.draft = null }

    override fun getDraft(): UserDraft? = data.draft

    // Tags, notifications

    override fun addTag(tag: String, order: Double?, callback: MatrixCallback<Unit>): Cancelable =
            run(callback) {
                // Optional order goes in the body. The local tag map is updated only after the
                // server accepts the tag.
                http.put(http.client("/user/${enc(session.myUserId)}$path/tags/${enc(tag)}"), order?.let { mapOf("order" to it) } ?: emptyMap<String, Any>())
                data.tags[tag] = order
            }

    override fun deleteTag(tag: String, callback: MatrixCallback<Unit>): Cancelable =
            run(callback) {
                http.delete(http.client("/user/${enc(session.myUserId)}$path/tags/${enc(tag)}"))
                // Removed locally only after the DELETE succeeds.
                data.tags.remove(tag)
            }

    override fun getLiveRoomNotificationState(): LiveData<RoomNotificationState> {
        // Each call starts a new push-rules fetch and returns at once with whatever value the
        // LiveData already holds.
        refreshNotificationState()
        return notificationLive
    }

    override fun getLiveMuteState(): LiveData<Boolean> {
        refreshNotificationState()
        return muteLive
    }

    /** The room's state from its push rules: a dont_notify room rule or override rule mutes it. */
    private fun refreshNotificationState() {
        session.taskExecutor.runInBackground {
            // If the response lacks a global rule set, the job returns quietly and the LiveData
            // keep their previous values.
            val global = http.get(http.client("/pushrules/"))["global"] as? Map<*, *> ?: return@runInBackground
            // Room-specific override and room rules are both identified by a rule_id equal to the
            // room id.
            val override = (global["override"] as? List<*>)?.firstOrNull { (it as? Map<*, *>)?.get("rule_id") == roomId } as? Map<*, *>
            val room = (global["room"] as? List<*>)?.firstOrNull { (it as? Map<*, *>)?.get("rule_id") == roomId } as? Map<*, *>
            // Precedence: an override with dont_notify gives MUTE, a room rule with dont_notify
            // gives MENTIONS_ONLY, any other room rule gives ALL_MESSAGES, and no rule gives
            // ALL_MESSAGES_NOISY. An override without dont_notify falls through to the room-rule
            // checks.
            val state = when {
                override != null && (override["actions"] as? List<*>)?.contains("dont_notify") == true -> RoomNotificationState.MUTE
                room != null && (room["actions"] as? List<*>)?.contains("dont_notify") == true -> RoomNotificationState.MENTIONS_ONLY
                room != null -> RoomNotificationState.ALL_MESSAGES
                else -> RoomNotificationState.ALL_MESSAGES_NOISY
            }
            notificationLive.postValue(state)
            // Both MUTE and MENTIONS_ONLY count as muted.
            muteLive.postValue(state == RoomNotificationState.MUTE || state == RoomNotificationState.MENTIONS_ONLY)
        }
    }

    /**
     * Mirrors refreshNotificationState. Both room rules are cleared first, then at most one is
     * created, so each state reads back as itself on the next refresh.
     */
    override fun setRoomNotificationState(roomNotificationState: RoomNotificationState, matrixCallback: MatrixCallback<Unit>): Cancelable =
            run(matrixCallback) {
                val rule = http.client("/pushrules/global")
                // Deletion failures are ignored, for example when no such rule exists.
                runCatching { http.delete("$rule/override/${enc(roomId)}") }
                runCatching { http.delete("$rule/room/${enc(roomId)}") }
                when (roomNotificationState) {
                    RoomNotificationState.MUTE -> http.put("$rule/override/${enc(roomId)}", mapOf("actions" to listOf("dont_notify"),
                            "conditions" to listOf(mapOf("kind" to "event_match", "key" to "room_id", "pattern" to roomId))))
                    RoomNotificationState.MENTIONS_ONLY -> http.put("$rule/room/${enc(roomId)}", mapOf("actions" to listOf("dont_notify")))
                    RoomNotificationState.ALL_MESSAGES -> http.put("$rule/room/${enc(roomId)}", mapOf("actions" to listOf("notify")))
                    // Noisy means no room-specific rule, which is what the two deletes above
                    // already leave.
                    RoomNotificationState.ALL_MESSAGES_NOISY -> Unit
                }
                // Posted only after the requests succeed; a failing PUT skips both posts.
                notificationLive.postValue(roomNotificationState)
                muteLive.postValue(roomNotificationState == RoomNotificationState.MUTE || roomNotificationState == RoomNotificationState.MENTIONS_ONLY)
            }

    // Members

    override fun loadRoomMembersIfNeeded(matrixCallback: MatrixCallback<Unit>): Cancelable =
            run(matrixCallback) {
                // Members load once per room record. The flag is set only after parsing, so a
                // failed load is retried on the next call.
                if (data.membersLoaded) return@run
                @Suppress("UNCHECKED_CAST")
                val chunk = http.get(http.client("$path/members"))["chunk"] as? List<Any?> ?: emptyList()
                val adapter = MoshiProvider.providesMoshi().adapter(Event::class.java)
                // Entries that do not parse as events are dropped; the rest become state in the
                // store.
                chunk.mapNotNull { runCatching { adapter.fromJsonValue(it) }.getOrNull() }.forEach { data.putState(it) }
                data.membersLoaded = true
            }

    /**
     * Looks up the m.room.member state event keyed by the user id.
     */
    override fun getRoomMember(userId: String): RoomMemberSummary? =
            data.stateEvent(EventType.STATE_ROOM_MEMBER, userId)?.let { toMember(it) }

    /**
     * Builds summaries from every member state event in the store, then keeps those that
     * queryParams matches.
     */
    override fun getRoomMembers(queryParams: RoomMemberQueryParams): List<RoomMemberSummary> =
            data.members().mapNotNull { toMember(it) }.filter { queryParams.matches(it, session.myUserId) }

    override fun getRoomMembersLive(queryParams: RoomMemberQueryParams): LiveData<List<RoomMemberSummary>> =
            object : MutableLiveData<List<RoomMemberSummary>>(getRoomMembers(queryParams)) {
                private val entry = queryParams to this
                // Registers only while observed. The value is refreshed on activation because
                // syncs may have arrived while it was inactive.
                override fun onActive() { membersLives.add(entry); value = getRoomMembers(queryParams) }
                override fun onInactive() { membersLives.remove(entry) }
            }

    /**
     * Needs a state key and content. A missing or non-string membership passes null to
     * Membership.fromValue.
     */
    private fun toMember(event: Event): RoomMemberSummary? {
        val userId = event.stateKey ?: return null
        val content = event.content ?: return null
        return RoomMemberSummary(Membership.fromValue(content["membership"] as? String), userId,
                content["displayname"] as? String, content["avatar_url"] as? String)
    }

    override fun invite(userId: String, reason: String?, callback: MatrixCallback<Unit>): Cancelable =
            membership("invite", mapOf("user_id" to userId, "reason" to reason), callback)

    override fun kick(userId: String, reason: String?, callback: MatrixCallback<Unit>): Cancelable =
            membership("kick", mapOf("user_id" to userId, "reason" to reason), callback)

    override fun ban(userId: String, reason: String?, callback: MatrixCallback<Unit>): Cancelable =
            membership("ban", mapOf("user_id" to userId, "reason" to reason), callback)

    override fun join(reason: String?, viaServers: List<String>, callback: MatrixCallback<Unit>): Cancelable =
            session.joinRoom(roomId, reason, viaServers, callback)

    override fun leave(reason: String?, callback: MatrixCallback<Unit>): Cancelable =
            run(callback) {
                http.post(http.client("$path/leave"), reason?.let { mapOf("reason" to it) } ?: emptyMap<String, Any>())
                // Local membership becomes LEAVE only after the server accepts the leave.
                data.membership = Membership.LEAVE
            }

    /**
     * Drops null values so optional fields such as reason are left out of the JSON.
     */
    private fun membership(action: String, body: Map<String, Any?>, callback: MatrixCallback<Unit>): Cancelable =
            run(callback) { http.post(http.client("$path/$action"), body.filterValues { it != null }) }

    // State

    override fun getStateEvent(eventType: String, stateKey: QueryStringValue): Event? =
            data.state[eventType]?.entries?.firstOrNull { stateKey.matches(it.key) }?.value

    override fun getStateEventLive(eventType: String, stateKey: QueryStringValue): LiveData<Optional<Event>> =
            object : MutableLiveData<Optional<Event>>(Optional.from(getStateEvent(eventType, stateKey))) {
                private val entry = Triple(eventType, stateKey, this)
                // Same registration pattern as getRoomMembersLive, keyed by event type and
                // state-key query.
                override fun onActive() { stateLives.add(entry); value = Optional.from(getStateEvent(eventType, stateKey)) }
                override fun onInactive() { stateLives.remove(entry) }
            }

    override fun sendStateEvent(eventType: String, stateKey: String?, body: Map<String, Any?>, callback: MatrixCallback<Unit>): Cancelable =
            run(callback) { putState(eventType, stateKey ?: "", body) }

    private fun putState(eventType: String, stateKey: String, body: Any) {
        // The server's reply supplies the new state event's id.
        val reply = http.put(http.client("$path/state/${enc(eventType)}/${enc(stateKey)}"), body)
        @Suppress("UNCHECKED_CAST")
        val content = MoshiProvider.parseMap(MoshiProvider.toJson(body)).filterValues { it != null } as Content
        // The state is written into the store right away instead of waiting for sync, with our own
        // user as sender and the local clock as timestamp.
        data.putState(Event(type = eventType, eventId = reply["event_id"] as? String, content = content,
                originServerTs = System.currentTimeMillis(), senderId = session.myUserId, stateKey = stateKey, roomId = roomId))
    }

    override fun updateName(name: String, callback: MatrixCallback<Unit>): Cancelable =
            run(callback) { putState(EventType.STATE_ROOM_NAME, "", mapOf("name" to name)) }

    override fun updateTopic(topic: String, callback: MatrixCallback<Unit>): Cancelable =
            run(callback) { putState(EventType.STATE_ROOM_TOPIC, "", mapOf("topic" to topic)) }

    override fun addAlias(alias: String, callback: MatrixCallback<Unit>): Cancelable =
            run(callback) { http.put(http.client("/directory/room/${enc(alias)}"), mapOf("room_id" to roomId)) }

    override fun updateCanonicalAlias(alias: String, callback: MatrixCallback<Unit>): Cancelable =
            run(callback) { putState(EventType.STATE_ROOM_CANONICAL_ALIAS, "", mapOf("alias" to alias)) }

    override fun updateAvatar(avatarUri: Uri, fileName: String, callback: MatrixCallback<Unit>): Cancelable =
            run(callback) {
                // The avatar is uploaded without a mime type, then the room avatar state is set to
                // the returned URL.
                val url = (session.fileService() as org.matrix.android.sdk.internal.session.content.DefaultFileService).upload(avatarUri, fileName, null)
                putState(EventType.STATE_ROOM_AVATAR, "", mapOf("url" to url))
            }

    override fun updateHistoryReadability(readability: RoomHistoryVisibility, callback: MatrixCallback<Unit>): Cancelable =
            run(callback) { putState(EventType.STATE_ROOM_HISTORY_VISIBILITY, "", mapOf("history_visibility" to readability.value)) }

    override fun enableEncryption(algorithm: String, callback: MatrixCallback<Unit>): Cancelable =
            run(callback) { putState(EventType.STATE_ROOM_ENCRYPTION, "", mapOf("algorithm" to algorithm)) }

    /**
     * Any stored encryption state event marks the room as encrypted. This is what sendEcho checks
     * before each send.
     */
    override fun isEncrypted(): Boolean = data.stateEvent(EventType.STATE_ROOM_ENCRYPTION) != null

    // Uploads

    override fun getUploads(numberOfEvents: Int, since: String?, callback: MatrixCallback<GetUploadsResult>): Cancelable =
            session.taskExecutor.execute(callback) {
                val uploads = ArrayList<UploadEvent>()
                // With no since token, paging starts at the store's prevBatch.
                var from = since ?: data.prevBatch
                val adapter = MoshiProvider.providesMoshi().adapter(Event::class.java)
                val contentAdapter = MoshiProvider.providesMoshi().adapter(MessageContent::class.java)
                // Only on a first call, already stored events are scanned newest first before any
                // request.
                if (since == null) timelineEvents().asReversed().forEach { toUpload(it, contentAdapter)?.let(uploads::add) }
                var end: String? = from
                // Fetches pages of 50 backwards until enough uploads are found or paging ends. A
                // page can overshoot: asking for 10 with 3 from the store and 12 on the first page
                // returns 15.
                while (uploads.size < numberOfEvents && from != null) {
                    val reply = http.get(http.client("$path/messages"), mapOf("from" to from, "dir" to "b", "limit" to "50",
                            "filter" to """{"types":["m.room.message"]}"""))
                    @Suppress("UNCHECKED_CAST")
                    val chunk = (reply["chunk"] as? List<Any?>).orEmpty().mapNotNull { runCatching { adapter.fromJsonValue(it) }.getOrNull() }
                    // Events from /messages are stamped with this room's id before conversion.
                    chunk.forEach { toUpload(it.copy(roomId = roomId), contentAdapter)?.let(uploads::add) }
                    end = reply["end"] as? String
                    // Stops when a page is empty or the token does not advance, which prevents an
                    // endless loop.
                    from = if (chunk.isEmpty() || end == from) null else end
                }
                // `from` is where the next call should resume, and a non-null value means more may
                // exist.
                GetUploadsResult(uploads, from, from != null)
            }

    private fun toUpload(event: Event, adapter: com.squareup.moshi.JsonAdapter<MessageContent>): UploadEvent? {
        // Only sent message events qualify, which excludes local echoes and events without an id.
        if (event.type != EventType.MESSAGE || event.eventId == null || event.isLocalEcho()) return null
        // Content that fails to parse, or that is not attachment content, is skipped.
        val content = runCatching { adapter.fromJsonValue(event.content) }.getOrNull() as? MessageWithAttachmentContent ?: return null
        return UploadEvent(event, event.eventId, content, TimelineEventMapper.map(session, data, event).senderInfo)
    }

    /**
     * Common wrapper for callback-based operations: it runs the work on the executor, then
     * notifies observers. notifyChanged is skipped when the work throws.
     */
    private fun run(callback: MatrixCallback<Unit>, work: () -> Unit): Cancelable =
            session.taskExecutor.execute(callback) {
                work()
                session.notifyChanged(listOf(roomId))
            }
}
