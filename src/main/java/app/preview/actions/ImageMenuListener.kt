/*
 * Routes the image action sheet. Position 0 asks the view model for storage permissions and
 * position 1 for camera permissions, and the returned handler is kept on the activity. Other
 * positions do nothing.
 */
package app.preview.actions

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import ai.ralnerel.eachchat.android.preview.imagevideo.PreviewImageActivity

class ImageMenuListener(private val activity: PreviewImageActivity) : ActionSheetDialog.OnItemClickListener {
    override fun onItemClick(position: Int) {
        when (position) {
            0 -> {
                activity.permissionHandler = (
                    activity.vm.askStoragePermissions(activity)
                )
            }
            1 -> {
                activity.permissionHandler = (
                    activity.vm.askCameraPermissions(activity)
                )
            }
        }
    }
}
