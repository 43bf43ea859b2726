package app.call.state

import org.gallarel.android.sdk.api.session.call.TurnServerResponse
import q.g.a.a.a.b_2

class TurnServerCallback(private val callback: (TurnServerResponse?) -> Unit) : b_2<TurnServerResponse> {
    override fun onSuccess(data: TurnServerResponse) {
        callback(data)
    }

    /**
     * Failure is reported as null, so the callback must handle a missing response.
     */
    override fun a(failure: Throwable) {
        callback(null)
    }
}
