/*
 * Action-sheet callback that opens the message for a file search result, whichever entry is
 * picked, passing along the given view, which may be null.
 */
package app.chat.room.search.file

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import ai.ralnerel.eachchat.android.chat.room.setting.file.SearchRoomFileActivity
import android.view.View

class FileActionSheetListener(
    private val activity: SearchRoomFileActivity,
    private val item: FileSearchResult,
    private val view: View?
) : ActionSheetDialog.OnItemClickListener {

    override fun onItemClick(position: Int) {
        activity.openMessage(item, view)
    }
}
