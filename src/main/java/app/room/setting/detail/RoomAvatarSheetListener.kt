/*
 * Action-sheet item handler for the avatar screen: position 0 requests camera and storage
 * permissions, and position 1 requests storage only.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import ai.ralnerel.eachchat.android.chat.room.setting.detail.SetRoomAvatarActivity
import app.util.PermissionRequests

class RoomAvatarSheetListener(val activity: SetRoomAvatarActivity) :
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
