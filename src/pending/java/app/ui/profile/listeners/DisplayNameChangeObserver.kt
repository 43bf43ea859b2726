package app.ui.profile.listeners

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class DisplayNameChangeObserver(private val mediator: MediatorLiveData<String>) :
    Observer<q.g.a.a.a.l.g_2<q.g.a.a.a.k.w.a.a_2>> {
    override fun onChanged(value: q.g.a.a.a.l.g_2<q.g.a.a.a.k.w.a.a_2>) {
        // Null or empty names are skipped, keeping any contact name already shown.
        value.b()?.c().takeIf { !it.isNullOrEmpty() }?.let { mediator.value = it }
    }
}
