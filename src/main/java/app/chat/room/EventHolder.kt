package app.chat.room

import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent

/**
 * The failed message that the row's resend button asks the room screen to send again (EventBus).
 */
class EventHolder(val event: TimelineEvent)
