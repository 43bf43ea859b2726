package app.contacts.api

import q.g.a.a.a.b_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A continuation may be resumed only once, so each instance must report a single outcome.
 */
class ResumeContinuation(val continuation: Continuation<Any?>) :
    b_2<Any?> {
    override fun a(failure: Throwable) {
        continuation.resumeWithException(failure)
    }

    override fun onSuccess(data: Any?) {
        continuation.resume(data)
    }
}
