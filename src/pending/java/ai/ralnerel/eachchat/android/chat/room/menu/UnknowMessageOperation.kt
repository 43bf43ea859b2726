/*
 * Fallback menu handler that offers no options for any event and does nothing when clicked.
 */
package ai.ralnerel.eachchat.android.chat.room.menu

import android.content.Context
import org.matrix.android.sdk.api.session.events.model.Event

class UnknowMessageOperation : MenuOperation() {
    override fun getMenus(event: Event): List<String> {
        return emptyList()
    }

    override fun onClick(context: Context, event: Event, operation: String) {
    }
}
