package app.auth.result

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import q.g.a.a.a.b_2

/**
 * Same bridge as SuspendResultCallback; the continuation must be resumed exactly once.
 */
internal class SuspendResultCallbackAlt<T>(private val continuation: Continuation<T>) :
    b_2<T> {
    override fun a(failure: Throwable) {
        continuation.resumeWithException(failure)
    }

    override fun onSuccess(data: T) {
        continuation.resume(data)
    }
}
