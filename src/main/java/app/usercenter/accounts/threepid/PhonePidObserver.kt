package app.usercenter.accounts.threepid

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.identity.ThreePid

// Passes the first phone number entry of the three-pid list (or null) on to the mediator.
class PhonePidObserver(val mediator: MediatorLiveData<ThreePid.Msisdn?>) :
    Observer<List<ThreePid>> {
    /**
     * An empty list, or one with no ThreePid.Msisdn entry, passes null to the mediator.
     */
    override fun onChanged(obj: List<ThreePid>) {
        mediator.setValue(
            obj.firstOrNull { it is ThreePid.Msisdn } as? ThreePid.Msisdn
        )
    }
}
