/*
 * Adapter that turns a ByteArray MatrixCallback into a coroutine resume: success resumes with the
 * bytes, and failure resumes by throwing the exception.
 */
package app.usercenter.settings

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.matrix.android.sdk.api.MatrixCallback

class ContinuationResultCallback(
    val continuation: Continuation<ByteArray>
) : MatrixCallback<ByteArray> {
    override fun onFailure(failure: Throwable) {
        continuation.resumeWithException(failure)
    }

    override fun onSuccess(data: ByteArray) {
        continuation.resume(data)
    }
}
