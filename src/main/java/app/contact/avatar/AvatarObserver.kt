/*
 * Observes the contact bean for the avatar preview screen and picks one image source in order: a
 * remote avatar URL, then an inline Base64 image, then an error drawable.
 */
package app.contact.avatar

import ai.ralnerel.eachchat.android.contact.preview.ContactAvatarPreviewActivity
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import androidx.lifecycle.Observer
import app.binding.DrawableIds
import app.glide.GlideUtils
import app.glide.GlideWrapper
import app.glide.MxcUrlResolver

class AvatarObserver(val activity: ContactAvatarPreviewActivity) :
    Observer<ContactsDisplayBeanV2?> {

    override fun onChanged(contactDisplayBean: ContactsDisplayBeanV2?) {
        // A null bean leaves the current image untouched.
        if (contactDisplayBean == null) return

        if (!contactDisplayBean.avatarUrl.isNullOrEmpty()) {
            // Only the URL path calls show2. The attached AvatarRequestListener calls dismiss
            // whether the load succeeds or fails, so the two calls stay paired.
            activity.show2("")
            GlideWrapper.getRequests(activity)
                .load(MxcUrlResolver.resolveMxc(contactDisplayBean.avatarUrl))
                .error(DrawableIds.ic_user_avatar_pre_error)
                .placeholder(DrawableIds.ic_user_avatar_pre_error)
                .centerCrop()
                .listener(AvatarRequestListener(this))
                .into(activity.binding.avatar)

        } else {
            // The later !! holds because this same property was just checked to be non-empty.
            if (!contactDisplayBean.avatarBase64.isNullOrEmpty()) {
                GlideUtils.loadBase64(
                    activity, activity.binding.avatar,
                    contactDisplayBean.avatarBase64!!
                )
            } else {
                activity.binding.avatar.setImageResource(
                    DrawableIds.ic_user_avatar_pre_error
                )
            }
        }
    }

}
