package app.contact.info

import androidx.lifecycle.Observer
import app.glide.GlideUtils
import app.contact.binding.ContactInfoBaseBinding
import q.g.a.a.a.k.w.a.a_2

class AvatarObserver(
    private val parent: UserInfoObserver,
) :
    Observer<a_2> {
    /**
     * Reloads the avatar on every change; the parent activity's binding must be a
     * ContactInfoBaseBinding or the cast throws.
     */
    override fun onChanged(it: a_2) {
        with(parent.activity) {
            GlideUtils.loadAvatarByPriority(
                this,
                (binding as ContactInfoBaseBinding).ivUserAvatar,
                it.a(),
                it.d()
            )
        }
    }
}
