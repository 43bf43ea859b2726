/*
 * Callback for a phone-number step: on success it hands the same number to sendCode, and on
 * failure it posts the error.
 */
package app.identity.switchmap

import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.identity.ThreePid

class ThreePidConfirmCallback(private val owner: SharingViewModel,
                              private val threePid: ThreePid.Msisdn) : MatrixCallback<Unit> {
    override fun onSuccess(data: Unit) {
        owner.sendCode(threePid, false)
    }

    override fun onFailure(failure: Throwable) {
        owner.error.postValue(failure)
    }
}
