/*
 * Adapts a MatrixCallback to a single function: success passes the TURN response on, and failure
 * passes null while dropping the throwable.
 */
package app.call.state

import org.matrix.android.sdk.api.session.call.TurnServerResponse
import org.matrix.android.sdk.api.MatrixCallback

class TurnServerCallback(private val callback: (TurnServerResponse?) -> Unit) : MatrixCallback<TurnServerResponse> {
    override fun onSuccess(data: TurnServerResponse) {
        callback(data)
    }

    override fun onFailure(failure: Throwable) {
        callback(null)
    }
}
