package app.contact.info

import app.glide.GlideUtils

/**
 * Falls back to the contact's own avatar when loading fails
 */
class UserInfoErrorRunnable(val callback: UserInfoCallback) : Runnable {
    override fun run() {
        // Falls back to the avatarUrl the contact already holds, loaded as Base64.
        GlideUtils.loadBase64Avatar(
            callback.host.activity,
            callback.host.activity.binding.ivUserAvatar,
            callback.host.contact.avatarUrl
        )
    }
}
