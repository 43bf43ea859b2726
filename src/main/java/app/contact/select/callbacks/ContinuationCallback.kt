/*
 * Bridges a MatrixCallback to a coroutine Continuation. Success resumes the coroutine with the
 * data, and failure resumes it by throwing the failure at the suspension point.
 */
package app.contact.select.callbacks

import org.matrix.android.sdk.api.MatrixCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationCallback(private val continuation: Continuation<Any?>) : MatrixCallback<Any?> {
    override fun onFailure(failure: Throwable) {
        continuation.resumeWithException(failure)
    }
    override fun onSuccess(data: Any?) {
        continuation.resume(data)
    }
}
