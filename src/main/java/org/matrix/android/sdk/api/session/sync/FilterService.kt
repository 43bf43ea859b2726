package org.matrix.android.sdk.api.session.sync

/**
 * The sync filter of a session.
 */
interface FilterService {

    enum class FilterPreset {
        /** No filter: everything the server sends. */
        NoFilter,
        /** Lazy-loaded members and no presence, as messengers sync. */
        RiotFilter
    }

    fun setFilter(filterPreset: FilterPreset)
}
