/*
 * Shows each posted error as a toast, using the image preview activity's error formatter to turn
 * the Throwable into readable text.
 */
package app.preview.actions

import ai.ralnerel.eachchat.android.preview.imagevideo.PreviewImageActivity
import androidx.lifecycle.Observer
import app.util.ToastUtils2

class ErrorConsumer(private val activity: PreviewImageActivity?) : Observer<Throwable?> {
    override fun onChanged(t: Throwable?) {
        val message: String = activity!!.errorFormatter.toHumanReadable(t)
        ToastUtils2.showToast(activity, message)
    }
}
