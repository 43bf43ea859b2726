package app.account.binding

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.identity.ThreePid

/**
 * Publishes only the phone-number entries of the observed list.
 */
class ThreePidListForwarder(private val liveData: MediatorLiveData<List<ThreePid.Msisdn>>) :
    Observer<List<ThreePid>> {

    override fun onChanged(list: List<ThreePid>) {
        // Emails and other non-phone entries are dropped; each change replaces the whole published
        // list.
        liveData.value = list.filterIsInstance<ThreePid.Msisdn>()
    }
}
