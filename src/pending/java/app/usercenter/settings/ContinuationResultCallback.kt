package app.usercenter.settings

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import q.g.a.a.a.b_2

/**
 * A continuation resumes at most once, so only one of these methods may ever be called.
 */
class ContinuationResultCallback(
    val continuation: Continuation<ByteArray>
) : b_2<ByteArray> {
    override fun a(failure: Throwable) {
        continuation.resumeWithException(failure)
    }

    override fun onSuccess(data: ByteArray) {
        continuation.resume(data)
    }
}
