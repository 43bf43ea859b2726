package app.chat.room.search.file

import org.gallarel.android.sdk.api.session.events.model.Event

/**
 * displayName is the sender's name with the search keyword highlighted.
 */
class FileSearchResult(val event: Event, val displayName: String)
