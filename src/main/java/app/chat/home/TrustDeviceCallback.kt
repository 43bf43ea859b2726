/*
 * Success is ignored. Failure writes only a fixed line under the trustDevice tag, and the
 * throwable itself is not logged.
 */
package app.chat.home

import app.log.Logger
import org.matrix.android.sdk.api.MatrixCallback

class TrustDeviceCallback: MatrixCallback<Unit> {
    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
    }

    override fun onFailure(failure: Throwable) {
        Logger.log("trustDevice", "Failed to sign my device after recovery")
    }
}
