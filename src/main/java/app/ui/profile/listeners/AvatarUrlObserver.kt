/*
 * Loads the avatar preview whenever the observed URL changes. It restores the activity's fragment,
 * then asks Glide for an 800 by 800 cropped thumbnail of the URL and draws it into the avatar
 * view. AvatarLoadListener calls dismiss once the load ends.
 */
package app.ui.profile.listeners

import ai.ralnerel.eachchat.android.usercenter.profile.UserAvatarPreviewActivity
import androidx.lifecycle.Observer
import app.glide.GlideWrapper
import app.glide.MxcUrlResolver
import app.usercenter.DrawableIds
import org.matrix.android.sdk.api.session.content.ContentUrlResolver

class AvatarUrlObserver(internal val activity: UserAvatarPreviewActivity) : Observer<String?> {
    override fun onChanged(avatarUrl: String?) {
        // Null or empty URLs start no load, so the listener never fires for them and dismiss is
        // not called.
        avatarUrl.takeIf { !it.isNullOrEmpty() }?.also {
            activity.restoreFragment()
            GlideWrapper.getRequests(activity)
                .load(
                    MxcUrlResolver.resolveMxcThumbnail(
                        it,
                        800,
                        800,
                        ContentUrlResolver.ThumbnailMethod.CROP
                    )
                )
                .centerCrop()
                .placeholder(DrawableIds.ic_user_avatar_pre_error)
                .error(DrawableIds.ic_user_avatar_pre_error)
                .listener(AvatarLoadListener(this)).into(activity.binding.avatarPv)
        }
    }
}
