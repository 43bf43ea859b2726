/*
 * Passes a successful upload's file path and URL to the preview activity. Failed results are
 * ignored, and a null result throws.
 */
package app.preview.actions

import ai.ralnerel.eachchat.android.preview.imagevideo.PreviewImageActivity
import androidx.lifecycle.Observer
import app.avatar.upload.UploadResult

class PreviewResultConsumer(private val activity: PreviewImageActivity?) : Observer<UploadResult?> {
    override fun onChanged(result: UploadResult?) {
        if (result!!.isSuccess) {
            activity?.onFileUploaded(result.filePath, result.url)
        }
    }
}
