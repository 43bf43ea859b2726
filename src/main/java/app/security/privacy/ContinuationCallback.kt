/*
 * Bridges a Matrix SDK callback to a coroutine waiting for Any, resuming it with the returned data
 * or throwing the failure.
 */
package app.security.privacy

import kotlin.coroutines.Continuation
import kotlin.Result
import org.matrix.android.sdk.api.MatrixCallback

class ContinuationCallback(private val continuation: Continuation<Any>) : MatrixCallback<Any> {
    override fun onFailure(failure: Throwable) = continuation.resumeWith(Result.failure(failure))

    override fun onSuccess(data: Any) = continuation.resumeWith(Result.success(data))
}
