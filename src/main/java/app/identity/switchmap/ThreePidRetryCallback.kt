/*
 * Callback that chains into addThreePid for the same ThreePid once the preceding call succeeds.
 */
package app.identity.switchmap

import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.identity.ThreePid

class ThreePidRetryCallback(private val owner: SharingViewModel,
                            private val threePid: ThreePid) : MatrixCallback<Unit> {
    override fun onSuccess(data: Unit) {
        owner.addThreePid(threePid)
    }

    override fun onFailure(failure: Throwable) {
        // On LiveData, setValue runs synchronously and must be called on the main thread, unlike
        // the postValue used for the error.
        owner.loading.setValue(false)
        owner.error.postValue(failure)
    }
}
