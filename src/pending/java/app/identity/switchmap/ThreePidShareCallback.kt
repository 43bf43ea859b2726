package app.identity.switchmap

import q.g.a.a.a.b_2
import q.g.a.a.a.k.k.d_2

class ThreePidShareCallback(private val owner: SharingViewModel,
                            private val confirm: Boolean,
                            private val threePid: d_2) : b_2<Unit> {
    /**
     * confirm picks the outcome: a confirm event, or IdleShareStatus, which makes
     * ShareStatusObserver start the resend countdown.
     */
    override fun onSuccess(data: Unit) {
        owner.loading.setValue(false)
        if (confirm) {
            owner.events.postValue(ShareEvent.ShareThreePidConfirm(threePid))
        } else {
            owner.stateEvents.postValue(ShareStatus.IdleShareStatus)
        }
    }

    override fun a(failure: Throwable) {
        owner.loading.setValue(false)
        owner.error.postValue(failure)
    }
}
