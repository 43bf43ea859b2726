/*
 * Keeps a User row's avatar in step with a live Matrix profile. When a profile is present, its
 * avatar URL is resolved, stored on the user and followed by a full adapter refresh.
 */
package app.chat.start

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.glide.MxcUrlResolver
import org.matrix.android.sdk.api.util.Optional

class UserAvatarObserver(private val user: User, private val adapter: RecyclerView.Adapter<*>) : Observer<Optional<org.matrix.android.sdk.api.session.user.model.User>> {
    override fun onChanged(it: Optional<org.matrix.android.sdk.api.session.user.model.User>) {
        if (it != null && it.hasValue()) {
            val avatarResolved = MxcUrlResolver.resolveMxc(it.get().avatarUrl)
            user.avatar = avatarResolved
            adapter.notifyDataSetChanged()
        }
    }
}
