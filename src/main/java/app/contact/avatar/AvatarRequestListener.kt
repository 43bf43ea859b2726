/*
 * Glide listener for the avatar preview load. It calls dismiss on the activity when the image
 * arrives and also when it fails, matching the earlier show2 call.
 */
package app.contact.avatar

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class AvatarRequestListener(private val owner: AvatarObserver) :
    RequestListener<Drawable?> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>,
        isFirstResource: Boolean
    ): Boolean {
        owner.activity.dismiss()
        // Returning false lets Glide go on and set the error drawable.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable?>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        owner.activity.dismiss()
        // Returning false lets Glide put the image into the view as usual.
        return false
    }

}
