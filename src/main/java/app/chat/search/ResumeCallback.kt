/*
 * Bridges a Matrix callback to a suspended coroutine. Success resumes it with the data and failure
 * resumes it by throwing, and a continuation may be resumed only once.
 */
package app.chat.search

import org.matrix.android.sdk.api.MatrixCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ResumeCallback(
    private val continuation: Continuation<Any?>
) : MatrixCallback<Any?> {
    override fun onFailure(failure: Throwable) = continuation.resumeWithException(failure)
    override fun onSuccess(data: Any?) = continuation.resume(data)
}
