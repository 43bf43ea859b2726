/*
 * Binds one event to an action sheet; a click on any item deletes that event through the room view
 * model, whatever position was chosen.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import org.matrix.android.sdk.api.session.events.model.Event

class EventActionSheetListener(
    private val activity: RoomChatActivity,
    val event: Event
) : ActionSheetDialog.OnItemClickListener {

    override fun onItemClick(it: Int) {
        activity.viewModel.deleteEvents(listOf(event))
    }
}
