/*
 * Adapts a MatrixCallback to a coroutine Continuation, so a callback call can be awaited; the
 * callback must fire only once.
 */
package app.contacts.api

import org.matrix.android.sdk.api.MatrixCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResumeContinuation(val continuation: Continuation<Any?>) :
    MatrixCallback<Any?> {
    override fun onFailure(failure: Throwable) {
        continuation.resumeWithException(failure)
    }

    override fun onSuccess(data: Any?) {
        continuation.resume(data)
    }
}
