/*
 * Closes the preview activity when run. Any exception, including the one from a null activity, is
 * printed instead of thrown.
 */
package app.preview.actions

import ai.ralnerel.eachchat.android.preview.imagevideo.PreviewImageActivity

class FinishRunnable(private val activity: PreviewImageActivity?) : Runnable {
    override fun run() {
        try {
            activity!!.finish()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
