/*
 * Callback for revoking a ThreePid share: it clears loading, then on success posts a
 * RevokeShareSuccess event and a RefreshShareStatus for the same ThreePid, and on failure posts
 * the error.
 */
package app.identity.switchmap

import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.identity.ThreePid

class ThreePidRevokeCallback(private val owner: SharingViewModel,
                             private val threePid: ThreePid) : MatrixCallback<Unit> {
    override fun onSuccess(data: Unit) {
        owner.loading.setValue(false)
        owner.events.postValue(ShareEvent.RevokeShareSuccess(threePid))
        // The refresh status lets status observers re-read this ThreePid's state alongside the
        // one-shot event.
        owner.stateEvents.postValue(ShareStatus.RefreshShareStatus(threePid))
    }

    override fun onFailure(failure: Throwable) {
        owner.loading.setValue(false)
        owner.error.postValue(failure)
    }
}
