/*
 * Loads each emitted Matrix user's avatar into the user info screen, reaching the activity through
 * the parent UserInfoObserver that registers this observer.
 */
package app.contact.info

import androidx.lifecycle.Observer
import app.glide.GlideUtils
import app.contact.binding.ContactInfoBaseBinding
import org.matrix.android.sdk.api.session.user.model.User

class AvatarObserver(
    private val parent: UserInfoObserver,
) :
    Observer<User> {
    override fun onChanged(it: User) {
        with(parent.activity) {
            GlideUtils.loadAvatarByPriority(
                this,
                (binding as ContactInfoBaseBinding).ivUserAvatar,
                it.avatarUrl,
                it.userId
            )
        }
    }
}
