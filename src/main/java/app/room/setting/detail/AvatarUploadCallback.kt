/*
 * Receives the result of a room avatar upload started by AvatarUploader, then dismisses its
 * loading dialog and updates its retry counter. A failure retries the same room until the counter
 * reaches three.
 */
package app.room.setting.detail

import app.log.Logger
import org.matrix.android.sdk.api.MatrixCallback

class AvatarUploadCallback(private val uploader: AvatarUploader,
     private val roomId: String
) : MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
        uploader.uploading = true
        uploader.dismissLoading()
        uploader.retryCount = 0
        Logger.log("--->", "Success")
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        uploader.dismissLoading()
        Logger.log("--->", "fail")
        // Example: the third failure raises the count to 3, so there is no retry and the count
        // resets to 0. An upload gets at most three attempts.
        uploader.retryCount ++
        if (uploader.retryCount < 3) {
            uploader.uploadAvatar(roomId)
        } else {
            uploader.retryCount = 0
        }
    }
}
