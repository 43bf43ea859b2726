/*
 * Adapts MatrixCallback results to a suspended coroutine. Success resumes with data, and failure
 * resumes exceptionally with the throwable.
 */
package app.chat.home

import kotlin.coroutines.Continuation
import org.matrix.android.sdk.api.MatrixCallback

class ResumeOnFinishCallback(private val continuation: Continuation<Any?>) : MatrixCallback<Any?> {
    override fun onFailure(failure: Throwable) {
        continuation.resumeWith(Result.failure(failure))
    }

    override fun onSuccess(data: Any?) {
        continuation.resumeWith(Result.success(data))
    }
}
