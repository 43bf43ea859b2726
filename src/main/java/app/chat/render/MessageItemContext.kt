package app.chat.render

import android.content.Context
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.message.MessageContent

/**
 * A quoted event of a row as its click listeners read it: the screen, the event and its message content.
 */
class MessageItemContext(val context: Context, val quoteEvent: Event, val messageContent: MessageContent)
