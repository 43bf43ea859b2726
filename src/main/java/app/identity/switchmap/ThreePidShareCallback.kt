/*
 * Callback for a share request: it always clears loading first, and what a success posts depends
 * on the confirm flag.
 */
package app.identity.switchmap

import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.identity.ThreePid

class ThreePidShareCallback(private val owner: SharingViewModel,
                            private val confirm: Boolean,
                            private val threePid: ThreePid) : MatrixCallback<Unit> {
    override fun onSuccess(data: Unit) {
        owner.loading.setValue(false)
        // With confirm true the UI gets a ShareThreePidConfirm event; otherwise IdleShareStatus is
        // posted, which ShareStatusObserver turns into the resend countdown.
        if (confirm) {
            owner.events.postValue(ShareEvent.ShareThreePidConfirm(threePid))
        } else {
            owner.stateEvents.postValue(ShareStatus.IdleShareStatus)
        }
    }

    override fun onFailure(failure: Throwable) {
        // Failure posts the error without any share event or status.
        owner.loading.setValue(false)
        owner.error.postValue(failure)
    }
}
