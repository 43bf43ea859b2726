/*
 * Pairs the timeline event being replied to with optional draft text, and both can be changed
 * after construction.
 */
package app.event

import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent

class ReplyDraft(
        var replyEvent: TimelineEvent
) {
    var text: String? = null

    constructor(replyEvent: TimelineEvent, text: String?) : this(replyEvent) {
        this.text = text
    }
}
