/*
 * Glide target that draws a drawable into an ImageView only while the view's image_url tag still
 * equals this target's url, so a recycled view ignores results from older requests. Success,
 * failure and clearing each remove the ProgressInterceptor listener for the url. Success and
 * failure also call onFinish on the listener.
 */
package app.glide

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import app.resources.ViewIds
import app.log.Logger

class DrawableImageTarget(
        private val imageView: ImageView,
        private val url: String,
        private val callback: FinishListener?) : com.bumptech.glide.request.target.CustomTarget<Drawable>() {

    /**
     * A null placeholder leaves the current image untouched, and onStart still fires for a
     * matching url.
     */
    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        // Callbacks for a view that has since been bound to another URL are ignored
        val flag = imageView.getTag(ViewIds.image_url) as String
        if (!TextUtils.equals(flag, url)) return
        if (placeholder != null) {
            imageView.setImageDrawable(placeholder)
        }
        callback?.onStart()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        val flag = imageView.getTag(ViewIds.image_url) as String
        if (!TextUtils.equals(flag, url)) return
        ProgressInterceptor.removeListener(url)
        callback?.onFinish()
        // onFinish runs before the error drawable is applied, and a null error drawable keeps the
        // existing image.
        if (errorDrawable != null) imageView.setImageDrawable(errorDrawable)
        Logger.log("------>", "onLoadFailed")
    }

    /**
     * Unlike success and failure, clearing drops the progress listener without calling onFinish.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        val flag = imageView.getTag(ViewIds.image_url) as String
        if (!TextUtils.equals(flag, url)) return
        ProgressInterceptor.removeListener(url)
        Logger.log("------>", "onLoadCleared")
    }

    override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
        val flag = imageView.getTag(ViewIds.image_url) as String
        if (!TextUtils.equals(flag, url)) return
        ProgressInterceptor.removeListener(url)
        imageView.setImageDrawable(resource)
        callback?.onFinish()
        Logger.log("------>", "onResourceReady")
    }

}
