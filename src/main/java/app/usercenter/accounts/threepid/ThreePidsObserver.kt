package app.usercenter.accounts.threepid

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.identity.ThreePid

/**
 * Publishes the first phone number among the received third-party ids.
 */
class ThreePidsObserver(private val boundThreePids: MediatorLiveData<ThreePid.Msisdn?>) : Observer<List<ThreePid>> {

    override fun onChanged(threePids: List<ThreePid>) {
        // An empty list or one with no b_2 publishes null and clears the previous value.
        boundThreePids.value = threePids.find { it is ThreePid.Msisdn } as? ThreePid.Msisdn
    }
}
