/*
 * Runs on the UI thread after a successful profile request. It stores avatar_url from the response
 * and loads that avatar into the user image.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import app.glide.MxcUrlResolver

/**
 * Stores the loaded avatar URL and shows the avatar
 */
class UserInfoLoadRunnable(
    val callback: UserInfoCallback,
    val data: Map<String, Any>
) : Runnable {
    override fun run() {
        // The URL is stored in contactName, which resolveMxc then reads; a missing key stores
        // null.
        callback.host.activity.contactName = data["avatar_url"] as String?
        User.loadAvatar(
            callback.host.activity,
            MxcUrlResolver.resolveMxc(callback.host.activity.contactName),
            callback.host.activity.binding.ivUserAvatar
        )
    }
}
