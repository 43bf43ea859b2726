/*
 * Glide target that takes a decoded GIF but never shows it directly. When the GIF is ready for a
 * view still tagged with this url, it starts a second load of cacheKey through the given
 * RequestManager, sized width by height, into the ImageView. Each callback first compares the
 * view's image_url tag with url, so stale requests do nothing. Success, failure and clearing each
 * remove the ProgressInterceptor listener for the url.
 */
package app.glide

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import app.resources.ViewIds

class ImageViewTarget(
        private val imageView: ImageView,
        private val url: String,
        private val callback: FinishListener?,
        private val options: com.bumptech.glide.RequestManager,
        private val cacheKey: String,
        private val width: Int,
        private val height: Int) : com.bumptech.glide.request.target.CustomTarget<com.bumptech.glide.load.resource.gif.GifDrawable>() {

    override fun onStart() {
        super.onStart()
        // Callbacks for a view that has since been bound to another URL are ignored
        val flag = imageView.getTag(ViewIds.image_url) as String
        if (!TextUtils.equals(flag, url)) return
        callback?.onStart()
    }

    override fun onResourceReady(resource: com.bumptech.glide.load.resource.gif.GifDrawable, transition: com.bumptech.glide.request.transition.Transition<in com.bumptech.glide.load.resource.gif.GifDrawable>?) {
        val flag = imageView.getTag(ViewIds.image_url) as String
        if (!TextUtils.equals(flag, url)) return
        callback?.onFinish()
        ProgressInterceptor.removeListener(url)
        // The delivered resource is discarded, and the view is filled by this new request keyed by
        // cacheKey.
        options.load(cacheKey)
                .override(width, height)
                .into(imageView)
    }

    /**
     * Failure removes the progress listener but does not call onFinish, unlike success and
     * clearing.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        val flag = imageView.getTag(ViewIds.image_url) as String
        if (!TextUtils.equals(flag, url)) return
        ProgressInterceptor.removeListener(url)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        val flag = imageView.getTag(ViewIds.image_url) as String
        if (!TextUtils.equals(flag, url)) return
        ProgressInterceptor.removeListener(url)
        callback?.onFinish()

    }
}
