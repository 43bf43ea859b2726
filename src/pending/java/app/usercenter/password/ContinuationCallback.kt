package app.usercenter.password

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.gallarel.android.sdk.api.MatrixCallback

/**
 * Resumes the suspended coroutine; only one of the two methods may be called, and only once.
 */
class ContinuationCallback(private val continuation: Continuation<Any?>) : MatrixCallback<Any?> {

    override fun a(failure: Throwable) {
        continuation.resumeWithException(failure)
    }

    override fun onSuccess(data: Any?) {
        continuation.resume(data)
    }
}
