/*
 * Action-sheet callback for one file row that ignores which entry was picked and always opens that
 * item's preview with its anchor view and position.
 */
package app.chat.room.search.file

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import ai.ralnerel.eachchat.android.chat.room.setting.file.RoomFileActivity
import android.view.View

class FileItemMenuListener(private val activity: RoomFileActivity, private val item: UploadEventWrap,
                           private val view: View, private val position: Int) : ActionSheetDialog.OnItemClickListener {

    override fun onItemClick(which: Int) {
        activity.showPreview(item, view, position)
    }
}
