/*
 * Binds one event to an action sheet; a click on any item passes that event to the room view
 * model's sendMessageEvent, whatever position was chosen.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import org.matrix.android.sdk.api.session.events.model.Event

class EventShareSheetListener(
    val activity: RoomChatActivity,
    private val event: Event
    ) : ActionSheetDialog.ActionSheetListener {

    override fun onItemClick(it: Int) {
        activity.viewModel.sendMessageEvent(activity, event)
    }

}
