package app.identity.switchmap

import q.g.a.a.a.b_2
import q.g.a.a.a.k.k.d_2

class ThreePidRetryCallback(private val owner: SharingViewModel,
                            private val threePid: d_2) : b_2<Unit> {
    /**
     * Success calls addThreePid without touching loading; only failure calls loading.b(false).
     */
    override fun onSuccess(data: Unit) {
        owner.addThreePid(threePid)
    }

    override fun a(failure: Throwable) {
        owner.loading.setValue(false)
        owner.error.postValue(failure)
    }
}
