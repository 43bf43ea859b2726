/*
 * Adapts a Matrix callback to a coroutine Continuation by resuming with the data or with the
 * failure; each instance may receive only one callback, because a Continuation cannot be resumed
 * twice.
 */
package app.contact.add.search

import kotlin.Result
import kotlin.coroutines.Continuation
import org.matrix.android.sdk.api.MatrixCallback

/**
 * Resumes [continuation] with the callback's result or failure.
 */
class ResumeWithFailureCallback<T>(private val continuation: Continuation<T>) : MatrixCallback<T> {
    override fun onFailure(failure: Throwable) {
        continuation.resumeWith(Result.failure(failure))
    }

    override fun onSuccess(data: T) {
        continuation.resumeWith(Result.success(data))
    }
}
