package app.usercenter.accounts.threepid

import androidx.lifecycle.Observer
import q.g.a.a.a.k.k.d_2

/**
 * This stateless singleton ignores every value, so one instance serves every observer.
 */
object NoOpEmailObserver : Observer<d_2.a_2> {
    override fun onChanged(it: d_2.a_2?) {
        // NoOp
    }
}
