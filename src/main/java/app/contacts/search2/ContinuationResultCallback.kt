/*
 * Adapts a MatrixCallback to a coroutine Continuation, so a suspended caller resumes with the
 * success value or has the failure thrown at its suspension point.
 */
package app.contacts.search2

import org.matrix.android.sdk.api.MatrixCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationResultCallback(private val continuation: Continuation<Any?>) : MatrixCallback<Any?> {

    override fun onFailure(failure: Throwable) {
        continuation.resumeWithException(failure)
    }

    override fun onSuccess(data: Any?) {
        continuation.resume(data)
    }

}
