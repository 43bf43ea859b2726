package app.usercenter.accounts.threepid

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import q.g.a.a.a.k.k.d_2

// Passes the first e-mail entry of the three-pid list (or null) on to the mediator.
class EmailPidObserver<T>(val mediator: MediatorLiveData<d_2.a_2?>) :
        Observer<List<d_2>> {
    /**
     * An empty list, or one with no d_2.a_2 entry, passes null to the mediator.
     */
    override fun onChanged(obj: List<d_2>) {
        mediator.setValue(
            obj.firstOrNull { it is d_2.a_2 } as? d_2.a_2
        )
    }

}
