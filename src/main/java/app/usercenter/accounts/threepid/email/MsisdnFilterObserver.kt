/*
 * Narrows the observed list of all 3PIDs to email entries only and pushes that list into the
 * mediator.
 */
package app.usercenter.accounts.threepid.email

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.identity.ThreePid

class MsisdnFilterObserver(private val liveData: MediatorLiveData<List<ThreePid.Email>>) :
    Observer<List<ThreePid>> {

    override fun onChanged(list: List<ThreePid>) {
        // Phone entries are dropped, and an empty input publishes an empty list.
        val emails = list!!.filterIsInstance<ThreePid.Email>()
        liveData.value = emails
    }
}
