package app.auth.result

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.matrix.android.sdk.api.MatrixCallback

/**
 * Bridges MatrixCallback to a coroutine; only one of a() or onSuccess may be called, once.
 */
internal class SuspendResultCallback <T>(private val continuation: Continuation<T>) : MatrixCallback<T> {
    override fun onFailure(failure: Throwable) {
        continuation.resumeWithException(failure)
    }

    override fun onSuccess(data: T) {
        continuation.resume(data)
    }
}
