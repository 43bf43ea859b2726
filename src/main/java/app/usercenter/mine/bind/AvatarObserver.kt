/*
 * Observes the avatar value and reloads the avatar image in the fragment's view binding on every
 * change, passing null values straight to GlideUtils.
 */
package app.usercenter.mine.bind

import androidx.lifecycle.Observer
import ai.ralnerel.eachchat.android.usercenter.mine.MineFragment
import app.glide.GlideUtils
import app.settings.binding.AbstractSettingsBinding

class AvatarObserver(private val fragment: MineFragment) : Observer<String?> {

    override fun onChanged(avatar: String?) {
        fragment.viewBinding.apply {
            GlideUtils.loadPersonAvatar(avatarIv, avatar)
        }
    }

}
