/*
 * Presents a pageable, filtered window of one room's events to listeners. At the live end the
 * window is the paged-back `older` list followed by the room's stored timeline, trimmed to the
 * newest `shown` events. Around an event it is a separate `detached` list seeded from the context
 * endpoint and extended both ways. The object's monitor guards this state, and a generation
 * counter bumped on each restart discards responses from earlier restarts. Every change ends in
 * post(), which builds a newest-first snapshot and delivers it on the main thread. Sync-driven
 * updates arrive only after start().
 */
package org.matrix.android.sdk.internal.session.room

import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.events.model.EventType
import org.matrix.android.sdk.api.session.room.timeline.Timeline
import org.matrix.android.sdk.api.session.room.timeline.TimelineSettings
import org.matrix.android.sdk.internal.di.MoshiProvider
import org.matrix.android.sdk.internal.session.DefaultSession
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A window on a room's events: at the live end it follows the store (fed by sync) and pages back with
 * GET /messages; around an event it starts from GET /context and pages both ways.
 */
class DefaultTimeline(
        private val session: DefaultSession,
        private val room: DefaultRoom,
        private var initialEventId: String?,
        private val settings: TimelineSettings
) : Timeline {

    override val timelineID: String = UUID.randomUUID().toString()

    private val listeners = CopyOnWriteArrayList<Timeline.Listener>()
    /** Events older than the store's, fetched by paging back (oldest first). */
    private val older = mutableListOf<Event>()
    /** Around an event: the events of the window (oldest first); null at the live end. */
    private var detached: MutableList<Event>? = null
    private var backToken: String? = null
    private var forwardToken: String? = null
    private var backDone = false
    private var forwardDone = false
    /**
     * Count of newest live-window events to show; each backward page adds count to it.
     */
    private var shown = 0
    /**
     * Ids in the last posted snapshot, used to detect newly arrived events.
     */
    private var knownIds = emptySet<String>()
    /**
     * Bumped by each restart. Background results compare their captured value against it and are
     * dropped when it has moved on.
     */
    private var generation = 0
    @Volatile private var started = false

    override fun start() {
        // A second start is ignored, so the timeline registers once.
        if (started) return
        started = true
        room.timelines.add(this)
        restartWithEventId(initialEventId)
    }

    override fun dispose() {
        started = false
        room.timelines.remove(this)
    }

    override fun restartWithEventId(eventId: String?) {
        initialEventId = eventId
        val gen = synchronized(this) {
            older.clear()
            detached = null
            backDone = false
            // At the live end nothing can be paged forward, because new events arrive through
            // sync.
            forwardDone = eventId == null
            // Backward paging begins where the stored timeline ends.
            backToken = room.roomData().prevBatch
            shown = settings.initialSize
            knownIds = emptySet()
            // Each restart returns its own generation number for the context request to check.
            ++generation
        }
        if (eventId == null) {
            post()
            return
        }
        session.taskExecutor.runInBackground {
            val reply = session.http.get(session.http.client("/rooms/${DefaultSession.enc(room.roomId)}/context/${DefaultSession.enc(eventId)}"),
                    mapOf("limit" to settings.initialSize.toString()))
            val adapter = MoshiProvider.providesMoshi().adapter(Event::class.java)
            fun list(key: String) = (reply[key] as? List<*>).orEmpty().mapNotNull { runCatching { adapter.fromJsonValue(it) }.getOrNull()?.copy(roomId = room.roomId) }
            val event = reply["event"]?.let { runCatching { adapter.fromJsonValue(it) }.getOrNull()?.copy(roomId = room.roomId) }
            synchronized(this) {
                // A restart during the request makes this response stale, so it is dropped without
                // posting.
                if (gen != generation) return@runInBackground
                // events_before is reversed so the list runs oldest first. Example: before [e3,
                // e2, e1] gives [e1, e2, e3, event, after...].
                detached = (list("events_before").reversed() + listOfNotNull(event) + list("events_after")).toMutableList()
                backToken = reply["start"] as? String
                forwardToken = reply["end"] as? String
            }
            post()
        }
    }

    override fun hasMoreToLoad(direction: Timeline.Direction): Boolean = synchronized(this) {
        when (direction) {
            // Backwards has more when the server is not exhausted or when loaded events lie beyond
            // `shown`.
            Timeline.Direction.BACKWARDS -> !backDone || shown < all().size
            Timeline.Direction.FORWARDS -> detached != null && !forwardDone
        }
    }

    override fun paginate(direction: Timeline.Direction, count: Int) {
        session.taskExecutor.runInBackground {
            try {
                if (direction == Timeline.Direction.BACKWARDS) {
                    // Number of events beyond those already loaded that the next page needs.
                    // Example: shown 20, count 10, 25 loaded gives missing 5, so fetch asks for
                    // max(5, 10) = 10.
                    val missing = synchronized(this) { shown + count - all().size }
                    if (missing > 0 && !backDone) fetch("b", maxOf(missing, count))
                    // `shown` grows even when a fetch comes back short; post's takeLast clamps it
                    // to what exists.
                    synchronized(this) { shown += count }
                } else if (detached != null && !forwardDone) {
                    fetch("f", count)
                }
                post()
            } catch (t: Throwable) {
                // Errors are reported to listeners on the main thread, and nothing is posted.
                session.taskExecutor.postToMain { listeners.forEach { it.onTimelineFailure(t) } }
            }
        }
    }

    private fun fetch(dir: String, count: Int) {
        val gen = synchronized(this) { generation }
        // No token means that direction is finished; it is marked done without a request.
        val from = (if (dir == "b") backToken else forwardToken) ?: run {
            if (dir == "b") backDone = true else forwardDone = true
            return
        }
        val reply = session.http.get(session.http.client("/rooms/${DefaultSession.enc(room.roomId)}/messages"),
                mapOf("from" to from, "dir" to dir, "limit" to count.toString()))
        val adapter = MoshiProvider.providesMoshi().adapter(Event::class.java)
        val chunk = (reply["chunk"] as? List<*>).orEmpty().mapNotNull { runCatching { adapter.fromJsonValue(it) }.getOrNull()?.copy(roomId = room.roomId) }
        val end = reply["end"] as? String
        synchronized(this) {
            // A restart during the request discards this page.
            if (gen != generation) return
            val window = detached
            if (dir == "b") {
                // Backward pages arrive newest first, so they are reversed and prepended to keep
                // the list oldest first.
                if (window != null) window.addAll(0, chunk.reversed()) else older.addAll(0, chunk.reversed())
                // State events found while paging back are written into the room's stored state.
                chunk.filter { it.stateKey != null }.forEach { room.roomData().putState(it) }
                backToken = end
                // Paging stops on an empty page, a missing end token, or a token that does not
                // advance.
                if (chunk.isEmpty() || end == null || end == from) backDone = true
            } else {
                window?.addAll(chunk)
                forwardToken = end
                if (chunk.isEmpty() || end == null || end == from) forwardDone = true
            }
        }
    }

    /** All events of the window, oldest first. */
    private fun all(): List<Event> = detached?.toList() ?: (older + room.timelineEvents())

    fun onRoomChanged() {
        // Detached windows ignore sync; only live-end timelines are refreshed.
        if (!started || detached != null) return
        post()
    }

    private fun post() {
        val filters = settings.filters
        val (snapshot, newIds) = synchronized(this) {
            val events = all().filter { event ->
                (!filters.filterTypes || filters.allowedTypes.contains(TimelineEventMapper.decrypted(session, event).getClearType())) &&
                        (!filters.filterRedacted || !event.isRedacted()) &&
                        (!filters.filterUseless || event.content?.isNotEmpty() == true || event.isRedacted()) &&
                        event.type != EventType.REDACTION
            }
            // A detached window is shown whole; the live window shows only its newest `shown`
            // events.
            val window = if (detached != null) events else events.takeLast(shown)
            val data = room.roomData()
            // Indices follow the oldest-first order, then the list is reversed so listeners get
            // newest first.
            val list = window.mapIndexed { i, e -> TimelineEventMapper.map(session, data, e, i) }.reversed()
            val ids = list.map { it.eventId }.toSet()
            // New events are the leading ids not seen in the previous snapshot. Example: known {A,
            // B} and list [D, C, B, A] gives [D, C]. The first post reports none.
            val fresh = if (knownIds.isEmpty()) emptyList() else list.map { it.eventId }.takeWhile { it !in knownIds }
            knownIds = ids
            list to fresh
        }
        session.taskExecutor.postToMain {
            listeners.forEach { listener ->
                listener.onTimelineUpdated(snapshot)
                if (newIds.isNotEmpty()) listener.onNewTimelineEvents(newIds)
            }
        }
    }

    override fun addListener(listener: Timeline.Listener): Boolean {
        val added = listeners.add(listener)
        // Once started, a post goes to every listener, so the new listener gets a snapshot at
        // once.
        if (started) post()
        return added
    }

    override fun removeListener(listener: Timeline.Listener): Boolean = listeners.remove(listener)

    override fun removeAllListeners() = listeners.clear()
}
