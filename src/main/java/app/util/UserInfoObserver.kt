/*
 * Copies the resolved avatar of each session user update into a contact User bean, setting both
 * the avatar and thumbnail URLs, then refreshes the whole adapter, because it holds no row
 * position.
 */
package app.util

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.glide.MxcUrlResolver
import org.matrix.android.sdk.api.session.user.model.User as MatrixUser

class UserInfoObserver(private val user: User, private val adapter: RecyclerView.Adapter<*>) : Observer<MatrixUser> {
    override fun onChanged(t: MatrixUser) {
        t!!.let {
            val newAvatar = MxcUrlResolver.resolveMxc(it.avatarUrl)
            user.setAvatarUrl(newAvatar)
            user.setThumbnailUrl(MxcUrlResolver.resolveMxc(it.avatarUrl))
            adapter.notifyDataSetChanged()
        }
    }
}
