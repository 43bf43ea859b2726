/*
 * Action-sheet item handler for the room detail screen: position 0 requests camera and storage
 * permissions, and position 1 requests storage only.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import ai.ralnerel.eachchat.android.chat.room.setting.detail.RoomDetailActivity
import app.util.PermissionRequests

class RoomDetailAvatarSheetListener(val activity: RoomDetailActivity) :
    ActionSheetDialog.OnItemClickListener {
    override fun onItemClick(which: Int) {
        when (which) {
            0 -> PermissionRequests.requestCameraAndStorage(activity)
            // Only the storage-only request keeps its returned helper on the activity; any other
            // position does nothing.
            1 -> activity.permissionHelper =
                PermissionRequests.requestStorage(activity)
        }
    }
}
