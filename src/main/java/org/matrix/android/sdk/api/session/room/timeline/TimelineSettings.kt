package org.matrix.android.sdk.api.session.room.timeline

/**
 * The size of the first page of a timeline and which events it shows.
 */
data class TimelineSettings(
        val initialSize: Int,
        val filters: TimelineEventFilters = TimelineEventFilters(),
        val buildReadReceipts: Boolean = true
)

/**
 * Which events a timeline leaves out.
 */
data class TimelineEventFilters(
        /** Leave out edits (m.replace relations). */
        val filterEdits: Boolean = false,
        /** Leave out redacted events. */
        val filterRedacted: Boolean = false,
        /** Leave out events that show nothing. */
        val filterUseless: Boolean = false,
        /** Show only allowedTypes. */
        val filterTypes: Boolean = false,
        val allowedTypes: List<String> = emptyList()
)
