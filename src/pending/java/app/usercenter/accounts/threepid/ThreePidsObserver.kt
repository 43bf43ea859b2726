package app.usercenter.accounts.threepid

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import q.g.a.a.a.k.k.d_2

/**
 * Publishes the first phone number among the received third-party ids.
 */
class ThreePidsObserver(private val boundThreePids: MediatorLiveData<d_2.b_2?>) : Observer<List<d_2>> {

    override fun onChanged(threePids: List<d_2>) {
        // An empty list or one with no b_2 publishes null and clears the previous value.
        boundThreePids.value = threePids.find { it is d_2.b_2 } as? d_2.b_2
    }
}
