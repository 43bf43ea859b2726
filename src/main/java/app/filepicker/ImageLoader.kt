/*
 * Loads an icon resource into an image view through Glide, showing the generic other-format icon
 * until loading completes.
 */
package app.filepicker

import android.widget.ImageView
import com.bumptech.glide.Glide
import app.resources.MipmapIds

object ImageLoader {

    /**
     * JvmStatic lets Java callers and binding expressions call this as a plain static method.
     */
    @JvmStatic
    fun loadIcon(imageView: ImageView, icon: Int) {
        Glide.with(imageView.context)
                .load(icon)
                .placeholder(MipmapIds.format_other)
                .into(imageView)
    }

}
