package app.chat.start

import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.glide.MxcUrlResolver
import q.g.a.a.a.k.w.a.a_2
import q.g.a.a.a.l.g_2

/**
 * Writes the resolved avatar into the bean and redraws the whole adapter. Null updates, and
 * updates where c() is false, are ignored.
 */
class ContactAvatarObserver(private val contactBean: ContactsDisplayBean, private val adapter: RecyclerView.Adapter<*>) : Observer<g_2<a_2>> {
    override fun onChanged(it: g_2<a_2>?) {
        if (it != null && it.c()) {
            val avatarResolved = MxcUrlResolver.resolveMxc(it.a().a())
            contactBean.avatar = avatarResolved
            adapter.notifyDataSetChanged()
        }
    }
}
