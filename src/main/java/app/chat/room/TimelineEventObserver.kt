/*
 * Turns ChatRoomAction values from the room view model into confirmation dialogs and action sheets
 * on the activity. Each branch returns after its work, so one action leads to at most one dialog.
 * The listener objects it creates hold this observer and reach the view model through its public
 * activity, so the chosen button calls back into the same view model that sent the action.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.R
import app.backup.prefs.AlertDialogBuilder

class TimelineEventObserver(val activity: RoomChatActivity) : Observer<ChatRoomAction> {

    override fun onChanged(event: ChatRoomAction) {
        // Continue deletes exactly the events carried in the action; Cancel only closes the
        // dialog.
        if (event is ChatRoomAction.DeleteMyMessageAction) {
            val toRemove = event.myEvents
            val g = AlertDialogBuilder(activity).build()
            g.setTitle(activity.getString(R.string.can_not_delete_message_tips))
            g.setPositiveButtonColor(R.color.send_btn_color)
            g.setPositiveButton(
                R.string.continue_down, ContinueForwardClickListener(
                    this, toRemove
                )
            )
            g.setNegativeButton(R.string.cancel, null).show()
            return
        }

        // Continue calls collectSelectedEvents; Cancel only closes the dialog.
        if (event is ChatRoomAction.CloseAction) {
            val g = AlertDialogBuilder(activity).build()
            g.setTitle(activity.getString(R.string.can_not_collect_type_tips))
            g.setPositiveButtonColor(R.color.send_btn_color)
            g.setPositiveButton(
                R.string.continue_down,
                ContinueCollectClickListener(this)
            )
            g.setNegativeButton(R.string.cancel, null).show()
            return
        }

        // A refresh calls forwardMergedMessages with true directly, with no dialog.
        if (event is ChatRoomAction.RefreshAction) {
            activity.viewModel.forwardMergedMessages(true)
            return
        }

        // Offers two forwarding modes. One by one calls forwardMergedMessages(false), and combined
        // calls forwardSelectedMessages(false).
        if (event is ChatRoomAction.OpenAction) {
            val dialog = ActionSheetDialog(activity).build()
            dialog.addSheetItem(
                activity.getString(R.string.message_menu_forward_one_by_one),
                ActionSheetDialog.SheetItemColor.Black, ForwardOneByOneItemListener(this)
            )
            dialog.addSheetItem(
                activity.getString(R.string.message_menu_forward_combine),
                ActionSheetDialog.SheetItemColor.Black, ForwardCombineItemListener(this)
            )
            dialog.show()
            return
        }

        // The action's merge flag becomes isMerge, so true leads to forwardSelectedMessages(true)
        // and false to forwardMergedMessages(true).
        if (event is ChatRoomAction.ForwardVoiceAction) {
            val mergeEvents = event.merge
            val g = AlertDialogBuilder(activity).build()
            g.setTitle(activity.getString(R.string.can_not_forward_tips))
            g.setPositiveButtonColor(R.color.ff333333)
            g.setPositiveButton(
                R.string.continue_down,
                ContinueForwardOrMergeClickListener(this, mergeEvents)
            )
            g.setNegativeButton(R.string.cancel, null).show()
            return
        }

        // ImportKeysObserver handles this action type, so nothing is done here.
        if (event is ChatRoomAction.ImportKeysAction) {
            return
        }

        // The red Delete item confirms clearing and deletes the user's own messages through the
        // view model.
        if (event is ChatRoomAction.ClearAction) {
            val dialog = ActionSheetDialog(activity)
            dialog.build()
            dialog.setTitle(activity.getString(R.string.is_delete_message_history_tips))
            dialog.addSheetItem(
                activity.getString(R.string.delete), ActionSheetDialog.SheetItemColor.Red,
                DeleteHistoryItemListener(this)
            )
            dialog.show()
            return
        }
        // Enables or disables pull-to-refresh; the activity layout must contain swipeLayout, or
        // the non-null assertion throws.
        if (event is ChatRoomAction.ResetSwipeStateAction) {
            val swipeRefreshLayout = activity.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)!!
            swipeRefreshLayout.isEnabled = event.enabled
        }
    }

}
