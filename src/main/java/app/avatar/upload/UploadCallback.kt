package app.avatar.upload

/**
 * Told about one media upload (Session.uploadContent): its progress in percent, then the mxc URL
 * of the stored content or the error's text. Called on the main thread.
 */
interface UploadCallback {
    fun onChanged(progressValue: Int)
    fun onProgress(progressValue: Int)
    fun onFailure(error: String?)
    fun onComplete(url: String)
}
