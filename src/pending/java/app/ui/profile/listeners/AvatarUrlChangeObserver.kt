package app.ui.profile.listeners

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class AvatarUrlChangeObserver(
    private val mediator: MediatorLiveData<String>,
    private val viewModel: UserProfileViewModel
) : Observer<q.g.a.a.a.l.g_2<q.g.a.a.a.k.w.a.a_2>> {
    override fun onChanged(value: q.g.a.a.a.l.g_2<q.g.a.a.a.k.w.a.a_2>) {
        // A non-empty avatar wins, and from then on contact updates stop reaching the mediator;
        // empty values change nothing.
        value.b()?.a().takeIf { !it.isNullOrEmpty() }?.let {
            mediator.value = it
            // the session user's own avatar takes over from the contact entry
            mediator.removeSource(viewModel.getContactUserLiveData())
        }
    }
}
