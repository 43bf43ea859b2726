/*
 * Shows the outcome of saving to the gallery as a toast: true shows the success message and false
 * the error message, while a null result throws.
 */
package app.preview.actions

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.preview.imagevideo.PreviewImageActivity
import androidx.lifecycle.Observer

class SaveResultConsumer(private val activity: PreviewImageActivity) : Observer<Boolean?> {
    override fun onChanged(result: Boolean?) {
        if (result!!) {
            activity.showToast(activity.getString(R.string.save_to_gallery_success))
        } else {
            activity.showToast(activity.getString(R.string.save_to_gallery_error))
        }
    }
}
