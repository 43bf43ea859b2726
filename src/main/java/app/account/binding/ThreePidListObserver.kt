/*
 * Keeps a mediator list of phone identifiers in step with a broader identifier list.
 */
package app.account.binding

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.identity.ThreePid

/**
 * Publishes only the phone-number entries of the observed list.
 */
class ThreePidListObserver(private val liveData: MediatorLiveData<MutableList<ThreePid.Msisdn>>):
    Observer<List<ThreePid>> {

    override fun onChanged(list: List<ThreePid>) {
        // The list is copied into an ArrayList to match the mutable list type the mediator holds.
        liveData.value = ArrayList(list.filterIsInstance<ThreePid.Msisdn>())
    }
}
