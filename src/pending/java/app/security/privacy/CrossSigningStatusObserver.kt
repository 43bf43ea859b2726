package app.security.privacy

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.security.privacy.model.CrossSigningStatus
import q.g.a.a.a.k.f.a.b_2
import q.g.a.a.a.l.g_2

class CrossSigningStatusObserver(private val liveData: MediatorLiveData<CrossSigningStatus>) : Observer<g_2<b_2>> {
    override fun onChanged(it: g_2<b_2>) {
        // Starts from (false, false) when no value is set yet; trusted can only be true when
        // enabled is.
        val crossSigning = liveData.value ?: CrossSigningStatus(false, false)
        crossSigning.enabled = it.b() != null
        crossSigning.trusted = it.b()?.c() == true
        liveData.value = crossSigning
    }
}
