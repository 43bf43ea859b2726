/*
 * A menu operation with no actions. It offers no labels and ignores any chosen operation, so when
 * MenuHelper gets it, no popup is shown.
 */
package app.chat.menu2

import android.content.Context
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent

class EmptyMenuOperation : MenuOperation() {
    override fun performOperation(
        context: Context,
        event: TimelineEvent,
        operation: String,
        text: String?,
    ) {
    }

    override fun menusFor(event: Event, hasDeletePermission: Boolean): List<String> {
        return emptyList()
    }
}
