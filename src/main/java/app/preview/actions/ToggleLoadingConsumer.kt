/*
 * Shows the activity's loading indicator when true is posted and dismisses it when false is
 * posted; a null value throws.
 */
package app.preview.actions

import ai.ralnerel.eachchat.android.preview.imagevideo.PreviewImageActivity
import androidx.lifecycle.Observer

class ToggleLoadingConsumer(private val activity: PreviewImageActivity) : Observer<Boolean?> {
    override fun onChanged(toggle: Boolean?) {
        if (toggle!!) {
            activity.showLoading(null)
        } else {
            activity.dismissLoading()
        }
    }
}
