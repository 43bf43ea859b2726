/*
 * Bridges a Matrix callback into a suspended coroutine; a Continuation may be resumed only once,
 * so each instance must receive exactly one onSuccess or onFailure.
 */
package app.contact.add.search

import kotlin.Result
import kotlin.coroutines.Continuation
import org.matrix.android.sdk.api.MatrixCallback

/**
 * Resumes [continuation] with the callback's result or failure.
 */
class ResumeWithCallback<T>(private val continuation: Continuation<T>) : MatrixCallback<T> {
    override fun onFailure(failure: Throwable) {
        continuation.resumeWith(Result.failure(failure))
    }

    override fun onSuccess(data: T) {
        continuation.resumeWith(Result.success(data))
    }
}
