package app.auth.result

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import q.g.a.a.a.b_2

/**
 * Resumes a suspended coroutine with the callback's result or failure.
 */
class ResultResumerSeven<Value>(private val continuation: Continuation<Value?>):b_2<Value> {
    /**
     * Only one of these callbacks should fire; a continuation must be resumed exactly once.
     */
    override fun a(failure: Throwable) {
        continuation.resumeWithException(failure)
    }

    override fun onSuccess(data: Value) {
        continuation.resume(data)
    }


}
