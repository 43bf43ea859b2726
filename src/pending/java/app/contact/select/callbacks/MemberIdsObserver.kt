package app.contact.select.callbacks

import androidx.lifecycle.Observer
import app.crypto.keyshare.SessionManager

class MemberIdsObserver(private val viewModel: SelectViewModel,private val repository: q.g.a.a.a.k.p.a_2) : Observer<q.g.a.a.a.l.g_2<q.g.a.a.a.k.p.d.h_2>> {
    override fun onChanged(it: q.g.a.a.a.l.g_2<q.g.a.a.a.k.p.d.h_2>) {
        // The emitted value is not read. Ids come from the repository, plus the current user when
        // one is known.
        val ids = ArrayList<String>()
        ids.addAll(repository.b()!!.j())
        SessionManager.getCurrentUserId()?.let { current -> ids.add(current) }
        viewModel.pendingUserIds.value = ids
    }
}
