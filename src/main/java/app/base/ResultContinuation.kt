/*
 * Adapts a MatrixCallback to a coroutine Continuation: onSuccess resumes with the data, and
 * onFailure resumes by throwing the failure at the suspension point.
 */
package app.base

import org.matrix.android.sdk.api.MatrixCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResultContinuation<T>(val continuation: Continuation<T>) : MatrixCallback<T> {
    override fun onFailure(failure: Throwable) {
        continuation.resumeWithException(failure)
    }

    override fun onSuccess(data: T) {
        continuation.resume(data)
    }
}
