package org.matrix.android.sdk.api.session.room.timeline

/**
 * A window on the events of a room, extended a page at a time in either direction; listeners get the whole
 * window (snapshot) each time it changes.
 */
interface Timeline {

    val timelineID: String

    fun start()

    fun dispose()

    /** Starts again around this event, or at the live end for null. */
    fun restartWithEventId(eventId: String?)

    fun hasMoreToLoad(direction: Direction): Boolean

    fun paginate(direction: Direction, count: Int)

    fun addListener(listener: Listener): Boolean

    fun removeListener(listener: Listener): Boolean

    fun removeAllListeners()

    enum class Direction {
        /** Towards newer events. */
        FORWARDS,
        /** Towards older events. */
        BACKWARDS
    }

    interface Listener {
        /** The window, oldest last. */
        fun onTimelineUpdated(snapshot: List<TimelineEvent>)

        fun onTimelineFailure(throwable: Throwable)

        /** Events that arrived at the live end. */
        fun onNewTimelineEvents(eventIds: List<String>)
    }
}
