package app.identity.switchmap

import q.g.a.a.a.b_2
import q.g.a.a.a.k.k.d_2

class ThreePidRevokeCallback(private val owner: SharingViewModel,
                             private val threePid: d_2) : b_2<Unit> {
    /**
     * Both outcomes call loading.b(false) first. On success the revoke event is sent before the
     * refresh status.
     */
    override fun onSuccess(data: Unit) {
        owner.loading.setValue(false)
        owner.events.postValue(ShareEvent.RevokeShareSuccess(threePid))
        owner.stateEvents.postValue(ShareStatus.RefreshShareStatus(threePid))
    }

    override fun a(failure: Throwable) {
        owner.loading.setValue(false)
        owner.error.postValue(failure)
    }
}
