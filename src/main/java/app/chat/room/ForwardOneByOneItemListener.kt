/*
 * Action sheet item handler that calls forwardMergedMessages with false on the room view model and
 * ignores the tapped position.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog

class ForwardOneByOneItemListener(
    private val parent: TimelineEventObserver
) : ActionSheetDialog.OnItemClickListener {

    override fun onItemClick(position: Int) {
        parent.activity.viewModel.forwardMergedMessages(false)
    }

}
