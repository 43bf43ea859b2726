package app.filepicker

import android.widget.ImageView
import app.glide.GlideWrapper
import app.resources.DrawableIds2

object ImageLoader {

    /**
     * The "other" format icon shows until the given resource loads.
     */
    @JvmStatic
    fun loadIcon(imageView: ImageView, icon: Int) {
        GlideWrapper.with(imageView.context)
                .load(icon)
                .placeholder(DrawableIds2.format_other)
                .into(imageView)
    }

}
