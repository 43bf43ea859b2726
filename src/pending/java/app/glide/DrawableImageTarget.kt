package app.glide

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import app.resources.ViewIds
import app.log.Logger

/**
 * Precondition: the view must hold a String tag under ViewIds.image_url, or every cast below
 * throws.
 */
class DrawableImageTarget(
        private val imageView: ImageView,
        private val url: String,
        private val callback: FinishListener?) : g.e.a.h.a.c_2<Drawable>() {

    override fun b(placeholder: Drawable?) {
        super.b(placeholder)
        // Callbacks for a view that has since been bound to another URL are ignored
        val flag = imageView.getTag(ViewIds.image_url) as String
        if (!TextUtils.equals(flag, url)) return
        // A null placeholder leaves the current image in place.
        if (placeholder != null) {
            imageView.setImageDrawable(placeholder)
        }
        callback?.onStart()
    }

    override fun a(errorDrawable: Drawable?) {
        super.a(errorDrawable)
        val flag = imageView.getTag(ViewIds.image_url) as String
        if (!TextUtils.equals(flag, url)) return
        ProgressInterceptor.removeListener(url)
        callback?.onFinish()
        if (errorDrawable != null) imageView.setImageDrawable(errorDrawable)
        Logger.log("------>", "onLoadFailed")
    }

    /**
     * On clear, the image and callback are left untouched; only the progress listener is removed.
     */
    override fun c_5(placeholder: Drawable?) {
        val flag = imageView.getTag(ViewIds.image_url) as String
        if (!TextUtils.equals(flag, url)) return
        ProgressInterceptor.removeListener(url)
        Logger.log("------>", "onLoadCleared")
    }

    override fun a(resource: Drawable, transition: g.e.a.h.b.d_2<in Drawable>?) {
        val flag = imageView.getTag(ViewIds.image_url) as String
        if (!TextUtils.equals(flag, url)) return
        ProgressInterceptor.removeListener(url)
        // The image is set before onFinish, so the callback sees the loaded image.
        imageView.setImageDrawable(resource)
        callback?.onFinish()
        Logger.log("------>", "onResourceReady")
    }

}
