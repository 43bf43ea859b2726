/*
 * Lets suspending code wait on a callback-based SDK call; the continuation's Value? type makes the
 * returned value nullable.
 */
package app.auth.result

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.matrix.android.sdk.api.MatrixCallback

/**
 * Resumes a suspended coroutine with the callback's result or failure.
 */
class ResultResumerSix<Value>(private val continuation: Continuation<Value?>):MatrixCallback<Value> {
    /**
     * The caller's suspension point rethrows this failure, so it must be caught.
     */
    override fun onFailure(failure: Throwable) {
        continuation.resumeWithException(failure)
    }

    /**
     * One resume per continuation, so each call needs its own instance.
     */
    override fun onSuccess(data: Value) {
        continuation.resume(data)
    }


}
