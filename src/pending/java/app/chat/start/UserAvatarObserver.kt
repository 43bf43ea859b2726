package app.chat.start

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.glide.MxcUrlResolver
import q.g.a.a.a.k.w.a.a_2
import q.g.a.a.a.l.g_2

/**
 * Same as the contact version, but writes into a User. Null updates, and updates where c() is
 * false, are ignored.
 */
class UserAvatarObserver(private val user: User, private val adapter: RecyclerView.Adapter<*>) : Observer<g_2<a_2>> {
    override fun onChanged(it: g_2<a_2>?) {
        if (it != null && it.c()) {
            val avatarResolved = MxcUrlResolver.resolveMxc(it.a().a())
            user.avatar = avatarResolved
            adapter.notifyDataSetChanged()
        }
    }
}
