/*
 * Resumes a coroutine waiting on a Matrix SDK call with Any result, with the data on success or
 * the throwable on failure.
 */
package app.security.privacy

import kotlin.coroutines.Continuation
import kotlin.Result
import org.matrix.android.sdk.api.MatrixCallback

class DataContinuationCallback(private val continuation: Continuation<Any>) : MatrixCallback<Any> {
    override fun onFailure(failure: Throwable) = continuation.resumeWith(Result.failure(failure))

    override fun onSuccess(data: Any) = continuation.resumeWith(Result.success(data))
}
