package app.glide

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import app.resources.ViewIds

/**
 * Precondition: the view must hold a String tag under ViewIds.image_url, or every cast below
 * throws.
 */
class ImageViewTarget(
        private val imageView: ImageView,
        private val url: String,
        private val callback: FinishListener?,
        private val options: GlideRequests,
        private val cacheKey: String,
        private val width: Int,
        private val height: Int) : g.e.a.h.a.c_2<g.e.a.d.d.e.c_2>() {

    override fun onStart() {
        super.onStart()
        // Callbacks for a view that has since been bound to another URL are ignored
        val flag = imageView.getTag(ViewIds.image_url) as String
        if (!TextUtils.equals(flag, url)) return
        callback?.onStart()
    }

    override fun a(resource: g.e.a.d.d.e.c_2, transition: g.e.a.h.b.d_2<in g.e.a.d.d.e.c_2>?) {
        val flag = imageView.getTag(ViewIds.image_url) as String
        if (!TextUtils.equals(flag, url)) return
        callback?.onFinish()
        // Stop progress reporting for this URL once loading ends.
        ProgressInterceptor.removeListener(url)
        // The delivered resource is not shown directly; the view is filled by a second request for
        // cacheKey at width by height.
        options.request()
                .load(cacheKey)
                .size(width, height)
                .into(imageView);
    }

    override fun a(errorDrawable: Drawable?) {
        super.a(errorDrawable)
        val flag = imageView.getTag(ViewIds.image_url) as String
        if (!TextUtils.equals(flag, url)) return
        ProgressInterceptor.removeListener(url)
    }

    override fun c_5(placeholder: Drawable?) {
        val flag = imageView.getTag(ViewIds.image_url) as String
        if (!TextUtils.equals(flag, url)) return
        ProgressInterceptor.removeListener(url)
        callback?.onFinish()

    }
}
