/*
 * Bridges a Matrix callback to a suspended coroutine. Success resumes it with the data, and
 * failure resumes it by throwing the error. A continuation can be resumed only once.
 */
package app.usercenter.password

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.matrix.android.sdk.api.MatrixCallback

class ContinuationCallback<T>(private val continuation: Continuation<T>) : MatrixCallback<T> {

    override fun onFailure(failure: Throwable) {
        continuation.resumeWithException(failure)
    }

    override fun onSuccess(data: T) {
        continuation.resume(data)
    }
}
