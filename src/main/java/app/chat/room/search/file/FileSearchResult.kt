/*
 * Pairs a found file event with the sender name shown for it.
 */
package app.chat.room.search.file

import org.matrix.android.sdk.api.session.events.model.Event

class FileSearchResult(val event: Event, val displayName: String)
