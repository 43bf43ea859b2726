package app.matrix

import org.matrix.android.sdk.api.session.events.model.Event

/**
 * Copies of the events as another message carries them (a quote, a merged forward): what the server sent, without
 * the local send state and transaction.
 */
fun copyEvents(events: List<Event>): List<Event> = events.map { it.copy(unsignedData = null) }
