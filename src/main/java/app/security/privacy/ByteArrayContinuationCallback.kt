/*
 * Adapts a Matrix SDK callback to a suspended coroutine: success resumes it with the byte array,
 * and failure makes it throw the error.
 */
package app.security.privacy

import kotlin.coroutines.Continuation
import kotlin.Result
import org.matrix.android.sdk.api.MatrixCallback

class ByteArrayContinuationCallback(private val continuation: Continuation<ByteArray>) : MatrixCallback<ByteArray> {
    override fun onFailure(failure: Throwable) = continuation.resumeWith(Result.failure(failure))

    override fun onSuccess(data: ByteArray) = continuation.resumeWith(Result.success(data))
}
