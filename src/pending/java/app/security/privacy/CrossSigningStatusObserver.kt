package app.security.privacy

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.security.privacy.model.CrossSigningStatus
import q.g.a.a.a.k.f.a.b_2
import org.gallarel.android.sdk.api.util.Optional

class CrossSigningStatusObserver(private val liveData: MediatorLiveData<CrossSigningStatus>) : Observer<Optional<b_2>> {
    override fun onChanged(it: Optional<b_2>) {
        // Starts from (false, false) when no value is set yet; trusted can only be true when
        // enabled is.
        val crossSigning = liveData.value ?: CrossSigningStatus(false, false)
        crossSigning.enabled = it.b() != null
        crossSigning.trusted = it.b()?.c() == true
        liveData.value = crossSigning
    }
}
