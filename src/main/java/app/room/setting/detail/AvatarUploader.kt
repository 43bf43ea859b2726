/*
 * Uploads a picked image as a room's avatar through the current Matrix session and shows a loading
 * dialog while the request runs. uploadPicked stores the image uri in cropUri and calls
 * uploadAvatar, which AvatarUploadCallback calls again on failure. The dialog is created lazily
 * and is shown or dismissed only while the activity is not finishing.
 */
package app.room.setting.detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.resources.AppGlobals
import app.backup.prefs.LoadingDialog
import app.crypto.keyshare.SessionManager
import com.luck.picture.lib.PictureSelector
import java.io.File

class AvatarUploader(private val activity: Activity){

    var loadingDialog: LoadingDialog? = null
    var uploading = false
    var cropUri: Uri? = null

    var retryCount = 0

    fun uploadAvatar(roomId: String) {
        // Retries read cropUri again, so it must stay set until the callback finishes. A missing
        // uri, path, session or room ends the call quietly, without a dialog.
        cropUri ?: return
        val path = cropUri?.path ?: return
        val file = File(path)
        val room = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()?.getRoom(roomId) ?: return
        showLoading("")
        room.updateAvatar(cropUri!!, file.name, AvatarUploadCallback(this, roomId))
    }

    /** Uploads the picked image: the system picker answers with a uri; PictureSelector's camera with the cropped, compressed photo. */
    fun uploadPicked(data: Intent, roomId: String) {
        cropUri = data.data ?: PictureSelector.obtainMultipleResult(data).firstOrNull()
                ?.let { Uri.fromFile(File(it.compressPath ?: it.cutPath ?: it.path)) } ?: return
        uploadAvatar(roomId)
    }

    fun showLoading(loadingText: String) {
        if (loadingDialog == null){
            loadingDialog = LoadingDialog.create(activity)
        }
        val mloadingDialog = loadingDialog!!
        // Skips showing when the dialog is already visible or the activity is closing.
        if (!mloadingDialog.isShowing && !activity.isFinishing) {
            mloadingDialog.setText(loadingText)
            mloadingDialog.show()
        }
    }

    fun dismissLoading() {
        if (!activity.isFinishing) {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog?.dismiss()
            }
        }
    }

}
