/*
 * When tapped, asks for storage read and write permissions for the host activity, saving the image
 * when they are granted and showing a toast when they are denied. The request is then stored on
 * the host activity.
 */
package app.preview.actions

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import ai.ralnerel.eachchat.android.preview.imagevideo.PreviewImageActivity
import android.Manifest
import android.app.Activity
import app.backup.prefs.BaseCompatActivity
import app.common.permission.PermissionRequest

class SaveImageClickListener(
    val activity: PreviewImageActivity, val hostActivity: Activity,
    val path: String, val name: String?,
) : ActionSheetDialog.OnItemClickListener {
    override fun onItemClick(position: Int) {
        val request: PermissionRequest.Builder = PermissionRequest.from(hostActivity)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        // Both callbacks are registered before ask, so they are in place when the answer arrives.
        request.onGranted(StorageGrantedAction(this))
        request.onDenied(StorageDeniedAction(this))
        request.ask(1)
        // BaseCompatActivity is checked first; a host of neither type keeps no reference to the
        // request.
        if (hostActivity is BaseCompatActivity) {
            (hostActivity as BaseCompatActivity).setPermissionHelper(request)
        } else if (hostActivity is PreviewImageActivity) {
            (hostActivity as PreviewImageActivity).permissionHandler = request
        }
    }
}
