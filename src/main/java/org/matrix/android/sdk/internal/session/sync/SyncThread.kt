/*
 * Runs the sync loop on its own thread. Each pass asks /sync for the changes after the since
 * token, writes them into the session store through handle, then keeps the reply's next_batch as
 * the new token. Only an unknown token or an interrupt ends the loop; other failures pause it for
 * five seconds, after which the same token is asked again. handle walks the reply in a fixed
 * order: crypto, global account data, joined, invited and left rooms, then tells the session which
 * rooms changed.
 */
package org.matrix.android.sdk.internal.session.sync

import org.matrix.android.sdk.internal.session.room.isLocalEcho
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.failure.MatrixError
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.events.model.EventType
import org.matrix.android.sdk.api.session.events.model.UnsignedData
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.sync.SyncState
import org.matrix.android.sdk.api.session.user.model.User
import org.matrix.android.sdk.internal.di.MoshiProvider
import org.matrix.android.sdk.internal.session.DefaultSession
import org.matrix.android.sdk.internal.session.room.TimelineEventMapper
import org.matrix.android.sdk.internal.session.crypto.DefaultCryptoService

/**
 * The sync loop: calls GET /sync again and again (long polling) and feeds the session's store.
 */
class SyncThread(private val session: DefaultSession, @Volatile private var since: String?) : Thread("matrix-sync") {

    @Volatile var isRunning = true
        private set
    /**
     * When false, each successful pass is followed by a ten second pause, so the loop polls less
     * often.
     */
    @Volatile var foreground = true

    /**
     * The interrupt wakes a pause in sleepQuietly, which then clears the flag as well, so the loop
     * ends at its next check.
     */
    fun kill() {
        isRunning = false
        interrupt()
    }

    override fun run() {
        session.setSyncState(SyncState.Running(afterPause = false))
        while (isRunning) {
            try {
                if (session.store.pushRules == null) session.refreshPushRules()
                // The first sync (no token) asks the server to answer at once; later ones let it
                // hold the request for up to 30000 ms while nothing happens.
                val query = mapOf("since" to since, "timeout" to if (since == null) "0" else "30000", "filter" to session.syncFilter())
                val reply = session.http.get(session.http.client("/sync"), query)
                // The reply is handled before the token moves on, so a reply that fails in handle
                // leaves since as it was and the same batch is fetched again.
                handle(reply)
                (reply["next_batch"] as? String)?.let {
                    since = it
                    session.saveSyncToken(it)
                }
                session.setSyncState(SyncState.Running(afterPause = false))
                if (!foreground) sleepQuietly(10_000)
            } catch (failure: Failure.ServerError) {
                // An unknown token ends the loop after the session is told; any other server error
                // is retried after five seconds.
                if (failure.error.code == MatrixError.M_UNKNOWN_TOKEN) {
                    session.onInvalidToken(softLogout = false)
                    isRunning = false
                } else sleepQuietly(5_000)
            } catch (failure: Failure.NetworkConnection) {
                session.setSyncState(SyncState.NoNetwork)
                sleepQuietly(5_000)
            } catch (e: InterruptedException) {
                break
            } catch (t: Throwable) {
                sleepQuietly(5_000)
            }
        }
        session.setSyncState(SyncState.Killed)
    }

    private fun sleepQuietly(ms: Long) {
        try {
            sleep(ms)
        } catch (e: InterruptedException) {
            isRunning = false
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun handle(reply: Map<String, Any?>) {
        val store = session.store
        (session.cryptoService() as DefaultCryptoService).onSync((reply["to_device"] as? Map<String, Any?>)?.get("events") as? List<Map<String, Any?>>,
                (reply["device_lists"] as? Map<String, Any?>)?.get("changed") as? List<String>)
        val changed = mutableSetOf<String>()
        ((reply["account_data"] as? Map<String, Any?>)?.get("events") as? List<Map<String, Any?>>)?.forEach {
            when (it["type"]) {
                EventType.DIRECT -> store.directChats = (it["content"] as? Map<String, List<String>>).orEmpty()
                EventType.PUSH_RULES -> session.parsePushRules((it["content"] as? Map<String, Any?>)?.get("global"))?.let { rules -> store.pushRules = rules }
            }
        }
        val rooms = reply["rooms"] as? Map<String, Any?> ?: emptyMap()
        (rooms["join"] as? Map<String, Map<String, Any?>>)?.forEach { (roomId, data) ->
            changed.add(roomId)
            val room = store.room(roomId)
            room.membership = Membership.JOIN
            events(data["state"]).forEach { room.putState(it.copy(roomId = roomId)) }
            val timeline = data["timeline"] as? Map<String, Any?>
            val newEvents = events(timeline).map { it.copy(roomId = roomId) }
            synchronized(room.timeline) {
                // A limited timeline leaves a gap after the stored events, so they are dropped and
                // prev_batch is taken from this batch; otherwise prev_batch is only set when the
                // room had none.
                if (timeline?.get("limited") == true) room.timeline.clear()
                if (room.prevBatch == null || timeline?.get("limited") == true) room.prevBatch = timeline?.get("prev_batch") as? String
                newEvents.forEach { event ->
                    // A local echo is replaced by its event once the server has it.
                    val txnId = event.unsignedData?.transactionId
                    // A served event carrying the transaction id of a local echo removes that
                    // echo.
                    if (txnId != null) room.timeline.removeAll { it.isLocalEcho() && it.unsignedData?.transactionId == txnId }
                    // An event whose id is already in the timeline is not added twice, but events
                    // without an id are always added.
                    if (room.timeline.none { it.eventId != null && it.eventId == event.eventId }) room.timeline.add(event)
                    // A redaction empties the event it names, as the server does.
                    if (event.type == EventType.REDACTION) room.timeline.replaceAll {
                        if (it.eventId != event.redacts) it else it.copy(content = emptyMap(), unsignedData = (it.unsignedData ?: UnsignedData()).copy(redactedEvent = event))
                    }
                    if (event.stateKey != null) room.putState(event)
                    // Call events are passed on only after the first sync (since still holds the
                    // old token here), judged by their clear type after decryption, and never when
                    // the user sent them.
                    if (since != null && TimelineEventMapper.decrypted(session, event).getClearType().startsWith("m.call.") && event.senderId != session.myUserId) session.callService.onCallEvent(event)
                }
            }
            (data["unread_notifications"] as? Map<String, Any?>)?.let {
                // A present unread_notifications section without a count resets that count to 0; a
                // missing section keeps the old counts.
                room.notificationCount = (it["notification_count"] as? Number)?.toInt() ?: 0
                room.highlightCount = (it["highlight_count"] as? Number)?.toInt() ?: 0
            }
            events(data["ephemeral"]).forEach { event ->
                when (event.type) {
                    EventType.TYPING -> room.typingUserIds = (event.content?.get("user_ids") as? List<String>).orEmpty()
                    // Receipt content maps event ids to receipt types to users; each user under
                    // m.read is recorded against that event id.
                    EventType.RECEIPT -> event.content?.forEach { (eventId, receipt) ->
                        ((receipt as? Map<String, Any?>)?.get("m.read") as? Map<String, Any?>)?.keys?.forEach { user -> room.receipts[user] = eventId }
                    }
                }
            }
            events(data["account_data"]).forEach { event ->
                when (event.type) {
                    EventType.TAG -> {
                        // The tag event holds the full set, so old tags are cleared first; a tag
                        // without a numeric order gets null.
                        room.tags.clear()
                        (event.content?.get("tags") as? Map<String, Map<String, Any?>>)?.forEach { (tag, info) ->
                            room.tags[tag] = (info["order"] as? Number)?.toDouble()
                        }
                    }
                    EventType.FULLY_READ -> room.fullyRead = event.content?.get("event_id") as? String
                }
            }
            // Each member event refreshes the user record; a key missing from it keeps the value
            // the record already had.
            room.members().forEach { member ->
                val userId = member.stateKey ?: return@forEach
                val content = member.content ?: return@forEach
                store.users[userId] = User(userId, content["displayname"] as? String ?: store.users[userId]?.displayName,
                        content["avatar_url"] as? String ?: store.users[userId]?.avatarUrl)
            }
        }
        (rooms["invite"] as? Map<String, Map<String, Any?>>)?.forEach { (roomId, data) ->
            changed.add(roomId)
            val room = store.room(roomId)
            room.membership = Membership.INVITE
            events(data["invite_state"]).forEach { room.putState(it.copy(roomId = roomId)) }
        }
        (rooms["leave"] as? Map<String, Map<String, Any?>>)?.forEach { (roomId, _) ->
            changed.add(roomId)
            store.room(roomId).membership = Membership.LEAVE
        }
        // The first sync notifies even when no room came back.
        if (changed.isNotEmpty() || since == null) session.notifyChanged(changed)
    }

    @Suppress("UNCHECKED_CAST")
    private fun events(section: Any?): List<Event> {
        // Entries that Moshi cannot read as an Event are dropped rather than failing the whole
        // reply.
        val list = (section as? Map<String, Any?>)?.get("events") as? List<Any?> ?: return emptyList()
        val adapter = MoshiProvider.providesMoshi().adapter(Event::class.java)
        return list.mapNotNull { runCatching { adapter.fromJsonValue(it) }.getOrNull() }
    }
}
