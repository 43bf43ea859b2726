/*
 * Adapts a MatrixCallback to a coroutine continuation. Success resumes it with the data and
 * failure resumes it by throwing. A continuation can be resumed only once.
 */
package app.auth.result

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.matrix.android.sdk.api.MatrixCallback

internal class SuspendResultCallbackAlt<T>(private val continuation: Continuation<T>) :
    MatrixCallback<T> {
    override fun onFailure(failure: Throwable) {
        continuation.resumeWithException(failure)
    }

    override fun onSuccess(data: T) {
        continuation.resume(data)
    }
}
