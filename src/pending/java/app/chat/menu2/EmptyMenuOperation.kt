package app.chat.menu2

import android.content.Context
import org.gallarel.android.sdk.api.session.events.model.Event
import q.g.a.a.a.k.p.m.a_2

/**
 * Offers no labels, so showEventMenu returns before any popup, and selecting does nothing.
 */
class EmptyMenuOperation : MenuOperation() {
    override fun performOperation(
        context: Context,
        event: a_2,
        operation: String,
        text: String?,
    ) {
    }

    override fun menusFor(event: Event, hasDeletePermission: Boolean): List<String> {
        return emptyList()
    }
}
