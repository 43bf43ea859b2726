package app.identity.switchmap

import q.g.a.a.a.b_2
import q.g.a.a.a.k.k.d_2

class ThreePidConfirmCallback(private val owner: SharingViewModel,
                              private val threePid: d_2.b_2) : b_2<Unit> {
    /**
     * Success goes straight on to sendCode for the same threePid, passing false.
     */
    override fun onSuccess(data: Unit) {
        owner.sendCode(threePid, false)
    }

    override fun a(failure: Throwable) {
        owner.error.postValue(failure)
    }
}
