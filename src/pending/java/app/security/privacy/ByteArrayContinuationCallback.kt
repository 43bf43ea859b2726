package app.security.privacy

import kotlin.coroutines.Continuation
import kotlin.Result
import q.g.a.a.a.b_2

/**
 * Resumes the suspended coroutine: a() throws the failure there, and onSuccess returns the bytes.
 */
class ByteArrayContinuationCallback(private val continuation: Continuation<ByteArray>) : b_2<ByteArray> {
    override fun a(failure: Throwable) = continuation.resumeWith(Result.failure(failure))

    override fun onSuccess(data: ByteArray) = continuation.resumeWith(Result.success(data))
}
