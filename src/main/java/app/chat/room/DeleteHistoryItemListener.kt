/*
 * Action sheet item handler that deletes the user's own messages through the view model, whichever
 * row position was tapped.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog

class DeleteHistoryItemListener(
    private val parent: TimelineEventObserver
) : ActionSheetDialog.OnItemClickListener {

    override fun onItemClick(position: Int) {
        parent.activity.viewModel.deleteMyMessages()
    }

}
