/*
 * Runnable that loads the avatar named in a remote attribute map into the preview screen's avatar
 * view, using a default person icon as fallback.
 */
package app.contact.avatar

import app.binding.DrawableIds
import app.contact.binding.AvatarBaseBinding
import app.glide.GlideUtils
import app.glide.MxcUrlResolver

class AvatarLoader(
    private val self: ContactLoadCallback,
    private val matchingServerAttributes: Map<String, Any>
) :
    Runnable {
    override fun run() {
        // A missing key gives null, which is passed to the resolver unchanged.
        val avatarUrl =
            matchingServerAttributes["avatar_url"] as String?
        val contactViewModel =
            self.activity
        GlideUtils.loadPlain(
            contactViewModel,
            (contactViewModel.binding as AvatarBaseBinding).avatar,
            MxcUrlResolver.resolveMxc(avatarUrl),
            DrawableIds.default_person_icon
        )
    }

}
