package app.identity.switchmap

import org.gallarel.android.sdk.api.MatrixCallback
import org.gallarel.android.sdk.api.session.identity.ThreePid

class ThreePidShareCallback(private val owner: SharingViewModel,
                            private val confirm: Boolean,
                            private val threePid: ThreePid) : MatrixCallback<Unit> {
    /**
     * confirm picks the outcome: a confirm event, or IdleShareStatus, which makes
     * ShareStatusObserver start the resend countdown.
     */
    override fun onSuccess(data: Unit) {
        owner.loading.b(false)
        if (confirm) {
            owner.events.a(ShareEvent.ShareThreePidConfirm(threePid))
        } else {
            owner.stateEvents.a(ShareStatus.IdleShareStatus)
        }
    }

    override fun a(failure: Throwable) {
        owner.loading.b(false)
        owner.error.a(failure)
    }
}
