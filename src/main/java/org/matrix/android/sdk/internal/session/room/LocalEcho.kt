package org.matrix.android.sdk.internal.session.room

import org.matrix.android.sdk.api.session.events.model.Event

/** The event id that a local echo carries until the server has given the event its own (as the SDK's echoes do). */
internal fun localEchoId(txnId: String) = "\$local.$txnId"

/** Whether the event is a local echo that the server has not given an id yet. */
internal fun Event.isLocalEcho() = eventId?.startsWith("\$local.") ?: true
