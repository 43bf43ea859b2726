package app.auth.result

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import q.g.a.a.a.b_2

/**
 * Bridges b_2 to a coroutine; only one of a() or onSuccess may be called, once.
 */
internal class SuspendResultCallback <T>(private val continuation: Continuation<T>) : b_2<T> {
    override fun a(failure: Throwable) {
        continuation.resumeWithException(failure)
    }

    override fun onSuccess(data: T) {
        continuation.resume(data)
    }
}
