/*
 * Supplies the image message menu. menusFor starts from the base items of buildMenus, and
 * performOperation runs the base handling for the chosen label. It then turns a quote or reply
 * choice into a QuoteBean or ReplyDraft posted on the default EventBus, carrying the whole
 * TimelineEvent.
 */
package app.chat.menu2

import android.content.Context
import android.text.TextUtils
import app.event.QuoteBean
import app.event.ReplyDraft
import org.matrix.android.sdk.api.session.events.model.Event
import org.greenrobot.eventbus.EventBus
import org.matrix.android.sdk.api.session.room.timeline.TimelineEvent

class ImageMenu : MenuOperation() {

    override fun menusFor(event: Event, hasDeletePermission: Boolean): MutableList<String> {
        val menus = buildMenus(event, hasDeletePermission)
        // Quote and reply are added only when event.sendState.isSent() is true; otherwise only the
        // default items remain.
        if (event.sendState.isSent()) {
            menus.add(MessageMenuItems.quoteLabel)
            menus.add(MessageMenuItems.replyLabel)
        }
        return menus
    }

    override fun performOperation(context: Context, timelineEvent: TimelineEvent, operation: String, text: String?) {
        super.performOperation(context, timelineEvent, operation, text)

        // Any label other than quote or reply posts nothing here and is left to the base class
        // call above.
        if (TextUtils.equals(operation, MessageMenuItems.quoteLabel)) {
            EventBus.getDefault().post(QuoteBean(timelineEvent))
        } else if (TextUtils.equals(operation, MessageMenuItems.replyLabel)) {
            EventBus.getDefault().post(ReplyDraft(timelineEvent))
        }
    }
}
