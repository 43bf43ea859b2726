package app.usercenter.password

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import q.g.a.a.a.b_2

/**
 * Resumes the suspended coroutine; only one of the two methods may be called, and only once.
 */
class ContinuationCallback(private val continuation: Continuation<Any?>) : b_2<Any?> {

    override fun a(failure: Throwable) {
        continuation.resumeWithException(failure)
    }

    override fun onSuccess(data: Any?) {
        continuation.resume(data)
    }
}
