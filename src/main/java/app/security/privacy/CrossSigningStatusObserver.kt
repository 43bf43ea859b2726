/*
 * Turns each cross-signing info update into a CrossSigningStatus: enabled when info is present,
 * trusted only when that info reports trusted.
 */
package app.security.privacy

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.security.privacy.model.CrossSigningStatus
import org.matrix.android.sdk.api.session.crypto.crosssigning.CrossSigningInfo
import org.matrix.android.sdk.api.util.Optional

class CrossSigningStatusObserver(private val liveData: MediatorLiveData<CrossSigningStatus>) : Observer<Optional<CrossSigningInfo>> {
    override fun onChanged(it: Optional<CrossSigningInfo>) {
        // Reuses and mutates the current status object, starting from both flags false when there
        // is none.
        val crossSigning = liveData.value ?: CrossSigningStatus(false, false)
        crossSigning.enabled = it.getOrNull() != null
        crossSigning.trusted = it.getOrNull()?.isTrusted() == true
        liveData.value = crossSigning
    }
}
