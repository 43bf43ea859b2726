package app.security.privacy

import kotlin.coroutines.Continuation
import kotlin.Result
import q.g.a.a.a.b_2

/**
 * Works like ContinuationCallback: a() fails the coroutine, and onSuccess resumes it with data.
 */
class DataContinuationCallback(private val continuation: Continuation<Any>) : b_2<Any> {
    override fun a(failure: Throwable) = continuation.resumeWith(Result.failure(failure))

    override fun onSuccess(data: Any) = continuation.resumeWith(Result.success(data))
}
