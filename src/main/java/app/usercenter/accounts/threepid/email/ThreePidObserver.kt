package app.usercenter.accounts.threepid.email

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.identity.ThreePid

class ThreePidObserver(val threePidsLiveData: MediatorLiveData<List<ThreePid.Email>>) : Observer<List<ThreePid>> {
    override fun onChanged(threePids: List<ThreePid>) {
        val list = threePids.filter { it is ThreePid.Email }
        // The filter keeps only ThreePid.Email entries, so this cast never fails.
        threePidsLiveData.value = list.map { it as ThreePid.Email }
    }
}
