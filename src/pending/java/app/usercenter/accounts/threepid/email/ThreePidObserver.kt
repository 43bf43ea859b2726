package app.usercenter.accounts.threepid.email

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import q.g.a.a.a.k.k.d_2

class ThreePidObserver(val threePidsLiveData: MediatorLiveData<List<d_2.a_2>>) : Observer<List<d_2>> {
    override fun onChanged(threePids: List<d_2>) {
        val list = threePids.filter { it is d_2.a_2 }
        // The filter keeps only d_2.a_2 entries, so this cast never fails.
        threePidsLiveData.value = list.map { it as d_2.a_2 }
    }
}
