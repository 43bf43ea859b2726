/*
 * Glide listener for the avatar preview load. When the request ends, whether it failed or is
 * ready, it calls dismiss on the owning observer's activity, so whatever that closes goes away
 * either way.
 */
package app.ui.profile.listeners

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class AvatarLoadListener(private val owner: AvatarUrlObserver) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        owner.activity.dismiss()
        // Returning false lets Glide go on to show the error drawable on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        owner.activity.dismiss()
        return false
    }

}
