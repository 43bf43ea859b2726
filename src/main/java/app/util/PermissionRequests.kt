/*
 * Starts image flows for an activity: requestCamera calls FileUtils.pickImage directly, while the
 * other two register grant and denial actions on a PermissionRequest builder, call ask(1) and
 * return the builder.
 */
package app.util

import android.Manifest
import android.app.Activity
import app.common.permission.PermissionRequest
import app.share.FileUtils

class PermissionRequests {
    companion object {
        fun requestCamera(activity: Activity)
        {
            FileUtils.pickImage(activity, 10001);
        }

        fun requestStorage(activity: Activity): PermissionRequest.Builder {
            val builder = PermissionRequest.with(activity)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    )

            // On grant StartPickerAction runs, and on denial ShowCameraDeniedAction runs; both are
            // registered before ask(1).
            builder.onGranted(StartPickerAction(activity))
            builder.onDenied(ShowCameraDeniedAction(activity))
            builder.ask(1);
            return builder
        }

        fun requestCameraAndStorage(activity: Activity): PermissionRequest.Builder {
            val builder = PermissionRequest.with(activity)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)

            // Adds CAMERA to the two storage permissions, and on grant OpenCameraAction runs
            // instead of StartPickerAction.
            builder.onGranted(OpenCameraAction(activity))
            builder.onDenied(ShowStorageDeniedAction(activity))
            builder.ask(1);
            return builder
        }
    }
}
